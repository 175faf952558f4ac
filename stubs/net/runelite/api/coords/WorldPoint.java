// Stand-in for RuneLite's WorldPoint: a tile, equal by value.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane)
{
}
