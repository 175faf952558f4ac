// Stand-in for the host's log.
package gg.normetro.client.util;

public class Log
{
	public static void error(String message)
	{
		System.err.println(message);
	}
}
