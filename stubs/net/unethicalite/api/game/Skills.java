// Stand-in for Unethicalite's Skills: the client's skill levels.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().levels[skill.ordinal()];
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().boostedLevels[skill.ordinal()];
	}
}
