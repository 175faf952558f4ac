/*
 * Builds a stub client with the local player at AT_BANK, a PluginManager over it, and helpers.
 * These helpers set "lorrira" keys, fetch instances from the plugin's injector and post events on
 * its EventBus. Call start before get, post or tick, since those go through the plugin's injector.
 * config works before start because it uses the manager's own injector.
 */
package gg.normetro.lorriRa;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

// Runs the plugin as its host does: a world, a PluginManager, posted events
public class TestHost
{
	/**
	 * The logout test treats this tile as outside both the trek area and the default area.
	 */
	public static final WorldPoint AT_BANK = new WorldPoint(3495, 3210, 0);

	public final Client client = new Client();
	public final PluginManager pluginManager = new PluginManager(client);
	public LorriRaPlugin plugin;

	public TestHost()
	{
		client.localPlayer = new Player("Trekker", AT_BANK);
	}

	public LorriRaPlugin start(boolean claimBankTomes) throws ReflectiveOperationException
	{
		config("claimBankTomes", claimBankTomes);
		plugin = pluginManager.startPlugin(LorriRaPlugin.class);
		return plugin;
	}

	public void config(String key, Object value)
	{
		pluginManager.getInjector().getInstance(ConfigManager.class).setConfiguration("lorrira", key, value);
	}

	public <T> T get(Class<T> type)
	{
		return pluginManager.getInjector(plugin).getInstance(type);
	}

	public void post(Object event)
	{
		get(EventBus.class).post(event);
	}

	public void tick()
	{
		// A GameTick is what makes the plugin base run one round of tasks while the plugin is
		// running.
		post(new GameTick());
	}
}
