// Stand-in for RuneLite's Player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Entity
{
	public boolean moving;
	public boolean animating;
	public Entity interacting;

	public Player(String name, WorldPoint location)
	{
		super(-1, name, location);
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isAnimating()
	{
		return animating;
	}

	public Entity getInteracting()
	{
		return interacting;
	}
}
