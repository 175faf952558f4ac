// Stand-in for RuneLite's scene entities: something with an id, a name, a tile and actions.
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Entity
{
	private final int id;
	private final String name;
	private final String[] actions;
	public WorldPoint location;

	public Entity(int id, String name, WorldPoint location, String... actions)
	{
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String[] getActions()
	{
		return actions;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public int getWorldX()
	{
		return location.x();
	}

	public int getWorldY()
	{
		return location.y();
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, location);
	}

	public int distanceTo(Entity other)
	{
		return Math.max(Math.abs(getWorldX() - other.getWorldX()), Math.abs(getWorldY() - other.getWorldY()));
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(actions).anyMatch(action -> action != null && Arrays.asList(names).contains(action));
	}

	public void interact(String... actions)
	{
		// Only logs the name and action text in this stub; unethicalite's interact sends a menu
		// action to the game.
		Static.getClient().log("interact " + name + ": " + String.join("/", actions));
	}
}
