/*
 * Declares the plugin's settings under the config group "lorrira", the same group the tests write
 * keys into. RuneLite's ConfigManager answers each method with the value stored for its keyName,
 * or with the default body when none is stored. RewardHandler turns reward() into the dialog
 * option it picks, and StaminaHandler drinks nothing while stamina() is zero or less.
 */
package gg.normetro.lorriRa;

import lorrira.tasks.Food;
import lorrira.tasks.TomeItems;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("lorrira")
public interface LorriRaConfig extends Config {

    @ConfigItem(keyName = "claimBankTomes", name = "Claim bank tomes", description = "Withdraw the tomes from the bank and use them")
    default boolean claimBankTomes() {
        return false;
    }

    @ConfigItem(keyName = "stamina", name = "Stamina potions", description = "Stamina potions to take on a trek")
    default int stamina() {
        return 1;
    }

    @ConfigItem(keyName = "food", name = "Food", description = "Food to eat")
    default Food food() {
        return Food.LOBSTER;
    }

    @ConfigItem(keyName = "healInBank", name = "Heal in bank", description = "Heal to full in the bank")
    default boolean healInBank() {
        return true;
    }

    @ConfigItem(keyName = "hpToBank", name = "Hitpoints to bank", description = "Go to the bank at or under these hitpoints")
    default int hpToBank() {
        return 20;
    }

    @ConfigItem(keyName = "perTick", name = "Tomes per tick", description = "Tomes to use a tick")
    default int perTick() {
        // The plugin test sets this to 2 and then sees two tome interactions logged in a single
        // tick.
        return 1;
    }

    @ConfigItem(keyName = "reward", name = "Reward", description = "Reward to claim")
    default TomeItems reward() {
        return TomeItems.XP_TOME;
    }
}
