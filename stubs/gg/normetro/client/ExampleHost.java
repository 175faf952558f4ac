// Stand-in for the game client that loads the plugin: starts it in a small world, ticks it and prints what it did.
package gg.normetro.client;

import com.google.inject.Injector;

import gg.normetro.lorriRa.LorriRaPlugin;

import lorrira.tasks.RewardTracker;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.api.events.InventoryChanged;

public class ExampleHost
{
	public static void main(String[] args) throws ReflectiveOperationException
	{
		run(true);
		run(false);
	}

	private static void run(boolean claimBankTomes) throws ReflectiveOperationException
	{
		System.out.println("== claimBankTomes " + (claimBankTomes ? "on, 5 tomes in the bank" : "off") + " ==");
		Client client = new Client();
		client.localPlayer = new Player("Trekker", new WorldPoint(3495, 3210, 0));
		client.bank.add(new Item(7782, "Tome", 5, "Read"));
		PluginManager pluginManager = new PluginManager(client);
		ConfigManager configManager = pluginManager.getInjector().getInstance(ConfigManager.class);
		configManager.setConfiguration("lorrira", "claimBankTomes", claimBankTomes);
		configManager.setConfiguration("lorrira", "perTick", 2);

		LorriRaPlugin plugin = pluginManager.startPlugin(LorriRaPlugin.class);
		System.out.println("plugin running after start: " + plugin.isRunning());
		Injector injector = pluginManager.getInjector(plugin);
		EventBus eventBus = injector.getInstance(EventBus.class);
		for (int tick = 1; tick <= 4; tick++)
		{
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + ": " + client.actions);
			client.actions.clear();
		}
		eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, 7782, 3));
		System.out.println("reward count after 3 XP tomes given: " + injector.getInstance(RewardTracker.class).getRewardCount());
		pluginManager.stopPlugin(plugin);
		System.out.println();
	}
}
