// Stand-in for RuneLite's Item: a stack in the inventory, the equipment or the bank.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item extends Entity
{
	public int quantity;

	public Item(int id, String name, int quantity, String... actions)
	{
		super(id, name, null, actions);
		this.quantity = quantity;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void useOn(Entity target)
	{
		Static.getClient().log("use " + getName() + " on " + target.getName());
	}
}
