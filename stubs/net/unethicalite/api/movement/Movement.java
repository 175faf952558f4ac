// Stand-in for Unethicalite's Movement: a walk puts the local player in the target area at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public class Movement
{
	public static void walkTo(WorldArea area)
	{
		Static.getClient().log("walk to " + area);
		Static.getClient().localPlayer.location = area.sw();
	}

	public static void walkTo(BankLocation bank)
	{
		walkTo(bank.getArea());
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}
}
