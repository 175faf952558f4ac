package lorrira.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.events.InventoryChanged;

@Singleton
public class RewardTracker
{
	private static int[] constants;
	private final LorriRaConfig config;
	private final LorriRaPlugin plugin;
	private int rewardCount;
	private int completed;
	private int tasks;
	private int score;
	private int streak;
	private int progress;
	private int total;
	private int level;

	static {
		initConstants();
	}

	@Inject
	RewardTracker(
		LorriRaConfig config,
		LorriRaPlugin plugin)
	{
		this.plugin = plugin;
		this.config = config;
	}

	public int getTotal()
	{
		return total;
	}

	public int getRewardCount()
	{
		return rewardCount;
	}

	public int getTasks() {
		return tasks;
	}

	private static void initConstants() {
		constants = new int[1];

		constants[0] = (30 ^ 4) &
				~(89 ^ 67);
	}

	public int getScore() {
		return score;
	}

	@Subscribe
	public void onInventoryChanged(InventoryChanged e) {
		if (isSame(e.getChangeType(), InventoryChanged
				.ChangeType.ITEM_ADDED)) {
			if (config.reward().getItemIds().contains(e.getItemId())) {
				this.rewardCount += e.getAmount();
			}
		}
	}

	public int getStreak() {
		return streak;
	}

	public int getCompleted() {
		return this.completed;
	}

	public int getProgress() {
		return progress;
	}

	public int getLevel() {
		return level;
	}

	private static boolean isSame(Object first, Object second) {
		return first == second;
	}

	public void resetRewardCount()
	{
		this.rewardCount = constants[0];
	}
}
