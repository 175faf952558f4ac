// Stand-in for Unethicalite's Game.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Game
{
	public static void logout()
	{
		Static.getClient().log("logout");
		Static.getClient().loggedIn = false;
	}
}
