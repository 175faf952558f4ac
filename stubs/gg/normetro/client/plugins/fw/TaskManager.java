// Stand-in for the host's TaskManager: runs a plugin's tasks each game tick, highest priority first.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private int sleepTicks;

	public TaskManager(Injector injector, Class<?>[] taskClasses)
	{
		for (Class<?> taskClass : taskClasses)
		{
			try
			{
				tasks.add((Task) injector.getInstance(taskClass));
			}
			catch (RuntimeException e)
			{
				Log.error("Task " + taskClass.getSimpleName() + " could not be created: " + e.getCause());
			}
		}
		tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
	}

	public void tick()
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}
		for (Task task : tasks)
		{
			try
			{
				boolean acted = task.run();
				sleepTicks = Math.max(sleepTicks, task.sleepTicks);
				task.sleepTicks = 0;
				if (acted && describe(task).blocking())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				Log.error("Task " + describe(task).name() + " failed: " + e);
			}
		}
	}

	private static TaskDesc describe(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
