// Stand-in for RuneLite's TileItem: an item on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Entity
{
	public TileItem(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}
}
