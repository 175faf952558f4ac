// Stand-in for RuneLite's ConfigChanged event, posted when a setting is stored.
package net.runelite.client.events;

public class ConfigChanged
{
}
