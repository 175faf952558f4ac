// Stand-in for Unethicalite's BankLocation: the banks near the trek.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum BankLocation
{
	/**
	 * Only two banks here; Unethicalite's enum lists many more.
	 */
	BURGH_DE_ROTT_BANK(new WorldArea(new WorldPoint(3492, 3208, 0), new WorldPoint(3499, 3213, 0))),
	CANIFIS_BANK(new WorldArea(new WorldPoint(3509, 3474, 0), new WorldPoint(3513, 3483, 0)));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}

	public static BankLocation getNearest()
	{
		WorldArea local = Players.getLocal().getWorldArea();
		return Arrays.stream(values()).min(Comparator.comparingInt(bank -> bank.area.distanceTo2D(local))).orElseThrow();
	}
}
