// Stand-in for Unethicalite's Dialog: the client's open dialog, its options and its amount input.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isOpen()
	{
		return Static.getClient().dialogText != null;
	}

	public static String getText()
	{
		return Static.getClient().dialogText;
	}

	public static boolean isViewingOptions()
	{
		return !Static.getClient().dialogOptions.isEmpty();
	}

	public static boolean chooseOption(String text)
	{
		for (String option : Static.getClient().dialogOptions)
		{
			if (option.contains(text))
			{
				// Only logs: options and text stay, unlike Unethicalite, which clicks the option.
				Static.getClient().log("choose option " + option);
				return true;
			}
		}
		return false;
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().enterInputOpen;
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().log("enter amount " + amount);
		Static.getClient().enterInputOpen = false;
	}
}
