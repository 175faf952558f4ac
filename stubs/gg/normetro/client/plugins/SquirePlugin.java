// Stand-in for the host's plugin base: runs the plugin's tasks on each game tick from start to stop.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;

public abstract class SquirePlugin implements Module
{
	@Inject
	private Injector injector;

	@Inject
	private PluginManager pluginManager;

	private TaskManager manager;
	private Instant startTime;
	private boolean running;

	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp()
	{
		startTime = Instant.now();
		manager = new TaskManager(injector, tasks());
		running = true;
		onStart();
	}

	public void shutDown()
	{
		if (running)
		{
			running = false;
			onStop();
		}
	}

	public void forceStop()
	{
		pluginManager.stopPlugin(this);
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		if (running)
		{
			manager.tick();
		}
	}

	public boolean isRunning()
	{
		return running;
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public boolean isPaintDisabled()
	{
		return false;
	}

	public Instant getStartTime()
	{
		return startTime;
	}

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();
}
