/*
 * Fetches single tasks from a started plugin's injector and calls run() on them directly, without
 * the task manager. Each test sets hitpoints, varbits, run energy, inventory, bank or dialog
 * options on the stub client, then reads the action log. A fresh host started with claimBankTomes
 * on comes before each test.
 */
package lorrira.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.lorriRa.LorriRaPlugin;
import gg.normetro.lorriRa.TestHost;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The tasks that ClaimBankTomesTask keeps from running while it claims tomes, run directly
class TasksTest
{
	private final TestHost host = new TestHost();
	private final Client client = host.client;
	private LorriRaPlugin plugin;

	@BeforeEach
	void start() throws Exception
	{
		plugin = host.start(true);
	}

	/**
	 * The stub client keeps levels in arrays indexed by the Skill ordinal.
	 */
	private void hitpoints(int level, int boosted)
	{
		client.levels[Skill.HITPOINTS.ordinal()] = level;
		client.boostedLevels[Skill.HITPOINTS.ordinal()] = boosted;
	}

	/**
	 * An empty log makes this throw, so call it only after an action.
	 */
	private String lastAction()
	{
		return client.actions.get(client.actions.size() - 1);
	}

	@Test
	void bankingTaskEatsHealsWithdrawsWalksAndHandsOver()
	{
		BankingTask banking = host.get(BankingTask.class);
		plugin.setStarted(true);
		// Started, at 17 of 30 hitpoints, with one lobster in hand: the banking task eats it.
		hitpoints(30, 17);
		client.inventory.add(new Item(379, "Lobster", 1));
		assertTrue(banking.run());
		assertEquals("interact Lobster: null/null", lastAction());

		client.inventory.clear();
		client.bankOpen = true;
		client.bank.add(new Item(379, "Lobster", 10));
		// With the bank open and no food, 13 missing hitpoints at 12 per lobster lead to a
		// withdrawal of two.
		assertTrue(banking.run());
		assertEquals("withdraw Lobster x2", lastAction());

		client.inventory.clear();
		hitpoints(30, 30);
		client.bank.add(new Item(12625, "Stamina potion(4)", 5));
		client.bank.add(new Item(946, "Knife", 1));
		// At full health with an empty inventory it withdraws the default loadout; these are
		// actions 2 and 3, after the eat and the lobster withdrawal.
		assertTrue(banking.run());
		assertEquals(List.of("withdraw Stamina potion(4) x1", "withdraw Knife x1"), client.actions.subList(2, 4));

		// The next two runs close the bank and then walk into the trek area.
		assertTrue(banking.run());
		assertEquals("close bank", lastAction());
		assertTrue(banking.run());
		assertTrue(lastAction().startsWith("walk to"));
		assertTrue(plugin.getTrekArea().contains(client.localPlayer));
		// Once in the trek area it declines and clears started.
		assertFalse(banking.run());
		assertFalse(plugin.getStarted());
		assertFalse(banking.run());
		// Six actions in all: eat, withdraw lobsters, potion, knife, close, walk; the last run
		// added nothing.
		assertEquals(6, client.actions.size());
	}

	@Test
	void logoutTaskLogsOutAtACheckpointInTheTrekOrDefaultArea()
	{
		LogoutTask logout = host.get(LogoutTask.class);
		// In the default area but without a checkpoint, nothing is logged.
		client.localPlayer.location = plugin.getDefaultArea().sw();
		logout.run();
		assertTrue(client.actions.isEmpty());

		// A checkpoint alone is not enough while standing at AT_BANK.
		plugin.setReachedCheckpoint(true);
		client.localPlayer.location = TestHost.AT_BANK;
		logout.run();
		assertTrue(client.actions.isEmpty());

		// The checkpoint together with the default area gives the logout.
		client.localPlayer.location = plugin.getDefaultArea().sw();
		logout.run();
		assertEquals(List.of("logout"), client.actions);
	}

	@Test
	void trekkingTasksStandDownWhileBankingAfterTheTrekAndForOtherEvents()
	{
		StartingRoute route = host.get(StartingRoute.class);
		// The route object has one empty action, which interact(0) uses.
		client.objects.add(new TileObject(1, "Route", TestHost.AT_BANK, ""));

		plugin.setStarted(true);
		assertFalse(route.run());
		plugin.setStarted(false);
		// Varbit 6719 feeds getCheckpoint and varbit 1957 the tome index. Started, checkpoint 2
		// and event 7 each keep the route task idle on their own.
		client.varbits.put(6719, 2);
		assertFalse(route.run());
		assertEquals(2, plugin.getCheckpoint());
		client.varbits.put(6719, 1);
		client.varbits.put(1957, 7);
		assertFalse(route.run());
		assertEquals(7, plugin.getTomeIndex());
		assertTrue(client.actions.isEmpty());
	}

	@Test
	void startingRouteFollowsTheRouteObjectWhenNoEventRuns()
	{
		StartingRoute route = host.get(StartingRoute.class);
		plugin.setStarted(false);
		// No route object nearby: false and no action.
		assertFalse(route.run());

		client.objects.add(new TileObject(1, "Route", TestHost.AT_BANK, ""));
		assertTrue(route.run());
		assertEquals(List.of("interact Route: "), client.actions);
	}

	@Test
	void staminaHandlerDrinksWhenRunEnergyIsLowOnATrek()
	{
		StaminaHandler stamina = host.get(StaminaHandler.class);
		plugin.setStarted(false);
		// At 29 energy with no potion there is nothing to drink.
		client.runEnergy = 29;
		assertFalse(stamina.run());

		client.inventory.add(new Item(946, "Knife", 1));
		client.inventory.add(new Item(12629, "Stamina potion(2)", 1));
		client.inventory.add(new Item(12625, "Stamina potion(4)", 1));
		// Knife, (2), (4) in that order: the (2) is the first potion found.
		assertTrue(stamina.run());
		assertEquals(List.of("interact Stamina potion(2): Drink"), client.actions);

		// At exactly 30 energy it does not drink; the limit is below 30.
		client.runEnergy = 30;
		assertFalse(stamina.run());
		client.runEnergy = 29;
		plugin.setStarted(true);
		assertFalse(stamina.run());
		plugin.setStarted(false);
		host.config("stamina", 0);
		assertFalse(stamina.run());
		// Started, and a stamina setting of 0, each block drinking as well, so the log holds only
		// the first drink.
		assertEquals(1, client.actions.size());
	}

	@Test
	void rewardHandlerChoosesTheRewardWhenTheTrekIsOver()
	{
		RewardHandler reward = host.get(RewardHandler.class);
		host.config("reward", "ORES");
		client.dialogOptions.addAll(List.of("XP tomes", "Coal and iron ore"));
		// Both labels are offered, but at checkpoint 1 nothing is chosen; at 2 the ORES label is.
		plugin.setCheckpoint(1);
		assertFalse(reward.run());

		plugin.setCheckpoint(2);
		assertTrue(reward.run());
		assertEquals(List.of("choose option Coal and iron ore"), client.actions);
	}
}
