// Stand-in for the host's InventorySetup: the items and amounts a plugin wants in its inventory.
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventorySetup
{
	private final Map<Integer, Integer> amounts = new LinkedHashMap<>();

	public void add(int itemId, int amount)
	{
		amounts.put(itemId, amount);
	}

	public boolean matchesInventory()
	{
		return amounts.entrySet().stream().allMatch(entry -> count(entry.getKey()) >= entry.getValue());
	}

	// Withdraws from the open bank what the inventory lacks
	public void withdraw()
	{
		amounts.forEach((itemId, amount) ->
		{
			int shortfall = amount - count(itemId);
			if (shortfall > 0)
			{
				Bank.withdraw(itemId, shortfall, Bank.WithdrawMode.ITEM);
			}
		});
	}

	private static int count(int itemId)
	{
		return Inventory.getAll(item -> item.getId() == itemId).stream().mapToInt(Item::getQuantity).sum();
	}
}
