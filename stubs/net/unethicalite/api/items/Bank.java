// Stand-in for Unethicalite's Bank: opens and closes the client's bank and moves items from it into the inventory.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Bank
{
	public enum WithdrawMode
	{
		ITEM
	}

	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return Static.getClient().bank.stream().anyMatch(filter);
	}

	public static void open()
	{
		Static.getClient().log("open bank");
		Static.getClient().bankOpen = true;
	}

	public static void close()
	{
		Static.getClient().log("close bank");
		Static.getClient().bankOpen = false;
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		withdraw(item -> item.getId() == id, amount, mode);
	}

	// Moves up to amount items that match, one a slot, while the inventory has free slots
	public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
	{
		Client client = Static.getClient();
		for (Item stack : List.copyOf(client.bank))
		{
			if (!filter.test(stack))
			{
				continue;
			}
			int moved = Math.min(Math.min(amount, stack.quantity), Inventory.getFreeSlots());
			if (moved <= 0)
			{
				return;
			}
			// Each unit takes its own slot, even of items the game would stack.
			for (int i = 0; i < moved; i++)
			{
				client.inventory.add(new Item(stack.getId(), stack.getName(), 1, stack.getActions()));
			}
			stack.quantity -= moved;
			amount -= moved;
			if (stack.quantity == 0)
			{
				client.bank.remove(stack);
			}
			client.log("withdraw " + stack.getName() + " x" + moved);
		}
	}
}
