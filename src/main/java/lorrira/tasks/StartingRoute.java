/*
 * Clicks the first action of the nearest route object, passing event id 0 to BaseTrekkingTask. The
 * tests show run() doing nothing while started, at checkpoint 2 or under another event.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaPlugin;

import net.runelite.api.TileObject;

@TaskDesc(name = "Starting route")
public class StartingRoute extends BaseTrekkingTask
{
	@Inject
	protected StartingRoute(LorriRaPlugin plugin)
	{
		// event id 0: no event running
		super(plugin, new int[]{0});
	}

	@Override
	public boolean executeStep()
	{
		TileObject route = findNearestObject();

		if (route == null)
		{
			return false;
		}

		// Index 0 is the first action; the test object's first action is empty and logs as
		// "interact Route: ".
		route.interact(0);
		return true;
	}
}
