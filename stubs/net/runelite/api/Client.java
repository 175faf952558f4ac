// Stand-in for RuneLite's game client: the world the host fills in, and a log of the actions the plugin takes in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Client
{
	public Player localPlayer;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final List<Item> equipment = new ArrayList<>();
	public final List<Item> bank = new ArrayList<>();
	public boolean bankOpen;
	public final int[] levels = new int[Skill.values().length];
	public final int[] boostedLevels = new int[Skill.values().length];
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public int runEnergy;
	public String dialogText;
	public final List<String> dialogOptions = new ArrayList<>();
	public boolean enterInputOpen;
	public boolean loggedIn = true;
	public final List<String> actions = new ArrayList<>();

	public int getVarbitValue(int varbit)
	{
		// Unset varbits read as 0 in this stub, whereas RuneLite's client reads each varbit from
		// game state.
		return varbits.getOrDefault(varbit, 0);
	}

	public void log(String action)
	{
		actions.add(action);
	}
}
