// Stand-in for Unethicalite's Players.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Entity;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players
{
	public static Player getLocal()
	{
		return Static.getClient().localPlayer;
	}

	// The entity of the list nearest to the local player among those that match
	static <T extends Entity> T nearest(List<T> entities, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter).min(Comparator.comparingInt(entity -> entity.distanceTo(getLocal()))).orElse(null);
	}
}
