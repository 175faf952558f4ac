// Stand-in for RuneLite's EventBus: calls the @Subscribe methods of registered objects with each posted event.
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
	private record Subscriber(Object target, Method method)
	{
	}

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object target)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method));
				}
			}
		}
	}

	public void unregister(Object target)
	{
		subscribers.removeIf(subscriber -> subscriber.target == target);
	}

	public void post(Object event)
	{
		for (Subscriber subscriber : subscribers)
		{
			// Matches subtypes too; RuneLite's bus calls only subscribers declared for the event's
			// exact class.
			if (subscriber.method.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					subscriber.method.invoke(subscriber.target, event);
				}
				catch (ReflectiveOperationException e)
				{
					Log.error(subscriber.method.getName() + " failed: " + e.getCause());
				}
			}
		}
	}
}
