// Stand-in for RuneLite's ConfigManager: stores settings by group and key and serves config interfaces as proxies.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	@Inject
	private EventBus eventBus;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			Class<?> returnType = method.getReturnType();
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (returnType == boolean.class)
			{
				return Boolean.parseBoolean(value);
			}
			if (returnType == int.class)
			{
				return Integer.parseInt(value);
			}
			if (returnType.isEnum())
			{
				return Enum.valueOf((Class<Enum>) returnType, value);
			}
			return value;
		});
	}

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, String.valueOf(value));
		// The event carries no group or key here, unlike RuneLite's ConfigChanged, which names the
		// setting and its old and new values.
		eventBus.post(new ConfigChanged());
	}
}
