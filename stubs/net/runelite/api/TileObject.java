// Stand-in for RuneLite's TileObject.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends Entity
{
	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}

	public void interact(int index)
	{
		interact(getActions()[index]);
	}
}
