/*
 * Starts the whole plugin through TestHost and drives it with posted events and game ticks,
 * checking the client's action log, the overlay list and the reward count. The tests cover
 * starting with and without bank tomes, claiming tomes perTick at a time, counting rewards,
 * rebuilding the loadout on a config change and tearing down on stop. JUnit makes a new instance
 * for each test, so each test gets a fresh host.
 */
package gg.normetro.lorriRa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.lorriRa.overlay.LorriRaInfoBox;

import java.util.List;

import lorrira.tasks.RewardTracker;

import net.runelite.api.Item;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;

import org.junit.jupiter.api.Test;

class LorriRaPluginTest
{
	private final TestHost host = new TestHost();

	/**
	 * Reads the count from the RewardTracker in the plugin's own injector.
	 */
	private int rewardCount()
	{
		return host.get(RewardTracker.class).getRewardCount();
	}

	/**
	 * Stocks the bank with five stamina (4) and two knives, then withdraws the loadout. The list
	 * returned is the client's live action log, so earlier actions stay in it.
	 */
	private List<String> withdrawLoadout()
	{
		host.client.bank.add(new Item(12625, "Stamina potion(4)", 5));
		host.client.bank.add(new Item(946, "Knife", 2));
		host.plugin.getLoadout().withdraw();
		return host.client.actions;
	}

	@Test
	void startWithBankTomesAddsOverlayLoadoutAndCountsRewards() throws Exception
	{
		host.start(true);

		assertTrue(host.plugin.isRunning());
		LorriRaInfoBox infoBox = (LorriRaInfoBox) host.get(OverlayManager.class).getOverlays().get(0);
		// 3 in the moments since the start is far more than 3 an hour
		assertTrue(infoBox.hourlyRate(3) > 3);
		// The inventory starts empty, so nothing matches until the withdrawal.
		assertFalse(host.plugin.getLoadout().matchesInventory());
		// With the default stamina setting of 1 only one potion is withdrawn, and only one of the
		// two knives.
		assertEquals(List.of("withdraw Stamina potion(4) x1", "withdraw Knife x1"), withdrawLoadout());
		assertTrue(host.plugin.getLoadout().matchesInventory());

		// A stack of three of id 7782, the default XP tome reward, adds its quantity: 0 + 3 = 3.
		host.post(new InventoryChanged(ChangeType.ITEM_ADDED, 7782, 3));
		assertEquals(3, rewardCount());
	}

	@Test
	void startWithoutBankTomesIsStoppedByTheStartCheck() throws Exception
	{
		host.start(false);
		// At a checkpoint and on the trek area's south-west tile, the next tick's start check
		// stops the plugin when bank tomes are off.
		host.plugin.setReachedCheckpoint(true);
		host.client.localPlayer.location = host.plugin.getTrekArea().sw();
		host.tick();

		// Being stopped also means no overlay stays and no action was taken.
		assertFalse(host.plugin.isRunning());
		assertTrue(host.get(OverlayManager.class).getOverlays().isEmpty());
		assertTrue(host.client.actions.isEmpty());
	}

	@Test
	void claimsBankTomesAndUsesPerTickOfThemEachTick() throws Exception
	{
		// Five tomes in the bank with perTick 2: the first tick opens the bank, the second
		// withdraws all five and the third uses two.
		host.client.bank.add(new Item(7782, "Tome", 5));
		host.config("perTick", 2);
		host.start(true);

		host.tick();
		assertEquals(List.of("open bank"), host.client.actions);
		host.tick();
		assertEquals(List.of("open bank", "withdraw Tome x5"), host.client.actions);
		host.client.actions.clear();
		host.tick();
		assertEquals(List.of("interact Tome: ", "interact Tome: "), host.client.actions);

		// no tomes left anywhere: the claiming no longer holds back the other tasks
		host.client.inventory.clear();
		host.client.actions.clear();
		host.plugin.setReachedCheckpoint(true);
		host.client.localPlayer.location = host.plugin.getTrekArea().sw();
		host.tick();
		// Only the logout task acts now, at the checkpoint inside the trek area.
		assertEquals(List.of("logout"), host.client.actions);
	}

	@Test
	void countsOnlyAddedItemsOfTheChosenReward() throws Exception
	{
		host.config("reward", "ORES");
		host.start(true);

		// Only ITEM_ADDED events with ORES ids count: 4 + 2 = 6. The removal and the XP tome id
		// 7782 are ignored.
		host.post(new InventoryChanged(ChangeType.ITEM_ADDED, 454, 4));
		host.post(new InventoryChanged(ChangeType.ITEM_ADDED, 441, 2));
		host.post(new InventoryChanged(ChangeType.ITEM_REMOVED, 454, 1));
		host.post(new InventoryChanged(ChangeType.ITEM_ADDED, 7782, 5));
		assertEquals(6, rewardCount());
	}

	@Test
	void configChangeRebuildsTheLoadout() throws Exception
	{
		host.start(true);
		// Raising stamina to 3 after start makes the next withdrawal ask for three potions, so the
		// loadout follows the new config.
		host.config("stamina", 3);

		assertEquals(List.of("withdraw Stamina potion(4) x3", "withdraw Knife x1"), withdrawLoadout());
	}

	@Test
	void stopRemovesOverlayAndStopsCounting() throws Exception
	{
		host.start(true);
		// After stopping, the overlay is gone and a later tome leaves the count at 0.
		host.pluginManager.stopPlugin(host.plugin);

		host.post(new InventoryChanged(ChangeType.ITEM_ADDED, 7782, 3));
		assertTrue(host.get(OverlayManager.class).getOverlays().isEmpty());
		assertEquals(0, rewardCount());
	}
}
