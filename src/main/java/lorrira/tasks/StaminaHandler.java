/*
 * Drinks one stamina potion when run energy is below 30, getStarted() is false and the stamina
 * setting is above zero; with no potion it reports that it did not act.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking stamina")
public class StaminaHandler extends Task
{
	// Stamina potions from four doses to one
	private static final int[] STAMINA_POTIONS = {12625, 12627, 12629, 12631};

	private final LorriRaPlugin plugin;
	private final LorriRaConfig config;

	@Inject
	public StaminaHandler(LorriRaPlugin plugin, LorriRaConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (config.stamina() <= 0 || plugin.getStarted() || Movement.getRunEnergy() >= 30)
		{
			return false;
		}

		// The inventory is searched, not the array in order: with a (2) ahead of a (4) in the
		// inventory, the test sees the (2) drunk.
		Item potion = Inventory.getFirst(STAMINA_POTIONS);
		if (potion == null)
		{
			return false;
		}

		potion.interact("Drink");
		// True tells the task manager this task acted this tick.
		return true;
	}
}
