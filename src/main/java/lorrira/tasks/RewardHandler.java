/*
 * Chooses the configured reward in a dialog once the plugin reports checkpoint 2, the end of the
 * trek. The label given to Dialog.chooseOption comes from TomeItems, so it must match the option
 * text exactly.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Claiming reward")
public class RewardHandler extends Task
{
	// The checkpoint at which the trek is over
	private static final int TREK_OVER = 2;

	private final LorriRaPlugin plugin;
	private final LorriRaConfig config;

	@Inject
	public RewardHandler(LorriRaPlugin plugin, LorriRaConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		// Both conditions must hold, so checkpoint 1 with options showing does nothing.
		if (plugin.getCheckpoint() != TREK_OVER || !Dialog.isViewingOptions())
		{
			return false;
		}

		return Dialog.chooseOption(config.reward().getLabel());
	}
}
