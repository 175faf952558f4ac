// Stand-in for Unethicalite's Inventory: the client's 28 inventory slots.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
	private static final int SLOTS = 28;

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static List<Item> getAll(String... names)
	{
		return getAll(named(names));
	}

	public static Item getFirst(int... ids)
	{
		return getAll(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).stream().findFirst().orElse(null);
	}

	public static Item getFirst(String... names)
	{
		return getAll(names).stream().findFirst().orElse(null);
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return !getAll(filter).isEmpty();
	}

	public static boolean contains(String... names)
	{
		return contains(named(names));
	}

	public static int getCount(String... names)
	{
		return getAll(names).stream().mapToInt(Item::getQuantity).sum();
	}

	public static int getFreeSlots()
	{
		return SLOTS - Static.getClient().inventory.size();
	}

	public static boolean isFull()
	{
		return getFreeSlots() <= 0;
	}

	public static boolean dropAll(String... names)
	{
		List<Item> dropped = getAll(names);
		for (Item item : dropped)
		{
			// Items leave the inventory at once here, whereas in Unethicalite a drop is a click
			// sent to the game and the slot empties later.
			Static.getClient().inventory.remove(item);
			Static.getClient().log("drop " + item.getName());
		}
		return !dropped.isEmpty();
	}

	private static Predicate<Item> named(String... names)
	{
		return item -> Arrays.asList(names).contains(item.getName());
	}
}
