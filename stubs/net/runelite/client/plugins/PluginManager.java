// Stand-in for the host's plugin manager: builds the injectors, starts and stops plugins on the game's client.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.SquirePlugin;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class PluginManager
{
	private final Injector injector;
	private final Map<SquirePlugin, Injector> pluginInjectors = new HashMap<>();

	public PluginManager(Client client)
	{
		Static.setClient(client);
		injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(PluginManager.class).toInstance(this);
			binder.bind(EventBus.class).in(Singleton.class);
			binder.bind(ConfigManager.class).in(Singleton.class);
			binder.bind(OverlayManager.class).in(Singleton.class);
		});
	}

	public <T extends SquirePlugin> T startPlugin(Class<T> type) throws ReflectiveOperationException
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		Injector child = injector.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		pluginInjectors.put(plugin, child);
		// Registration comes before startUp here, whereas RuneLite's manager runs startUp first
		// and registers afterwards, so here events posted during startUp already reach the plugin.
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return plugin;
	}

	public void stopPlugin(SquirePlugin plugin)
	{
		injector.getInstance(EventBus.class).unregister(plugin);
		plugin.shutDown();
	}

	public Injector getInjector()
	{
		return injector;
	}

	public Injector getInjector(SquirePlugin plugin)
	{
		return pluginInjectors.get(plugin);
	}
}
