/*
 * Drives one banking step per call of run: it eats from the inventory when hitpoints are off their
 * base level, optionally withdraws enough food while the bank is open, withdraws the plugin's
 * loadout, then closes the bank and walks back to the plugin's trek area. Each call checks
 * conditions in a fixed order and acts on the first one that holds, so later steps happen only on
 * later calls. Menu actions, object names and a log message come from a string table filled at
 * class load, and every index and small constant comes from an int table that must be filled
 * first.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(
        name = "Banking",
        priority = 15,
        blocking = true
)
public class BankingTask extends Task {

    /**
     * Indexed through the int table: slots 0 and 1 hold the eat action pair, slot 2 a log message,
     * slot 3 the bank interact action, slot 4 a bank object name fragment and slot 5 the action
     * that object must offer.
     */
    private static String[] strings;
    /**
     * Eight constants: ints[0] is 0 and ints[1] is 1, so returning ints[0] != 0 yields false and
     * ints[1] != 0 yields true, while ints[5] is 8 and serves as both the DES key length and the
     * bank distance limit.
     */
    private static int[] ints;

    static {
        // The int table goes first because the string table takes its size and slots from it.
        initIntTable();
        initStringTable();
    }

    // Decrypts the string constants used by this task
    private static void initStringTable() {
        // ints[7] is 6, giving exactly slots 0 to 5; slot 5 is written through ints[6], which is
        // 5.
        strings = new String[ints[7]];
        strings[ints[0]] = decryptString("", "");
        strings[ints[1]] = decryptStringWithKey("", "");
        strings[ints[2]] = decryptString("", "");
        strings[ints[3]] = decryptString("", "");
        strings[ints[4]] = decryptStringWithKey("", "");
        strings[ints[6]] = decryptString("", "");
    }

    private static void initIntTable() {
        ints = new int[8];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 8;
        ints[6] = 5;
        ints[7] = 6;
    }

    private Player localPlayer;
    private final TaskHelper context;
    private final LorriRaPlugin plugin;
    private final LorriRaConfig config;

    @Inject
    public BankingTask(
            final LorriRaPlugin plugin,
            final LorriRaConfig config,
            final TaskHelper helper
    ) {
        this.config = config;
        this.context = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        // Refreshed on every call and kept in the field, so the distance check and the moving
        // check below see the same player.
        localPlayer = Players.getLocal();

        if (isNull(localPlayer)) {
            return ints[0] != 0;
        }

        if (!plugin.getStarted()) {
            return ints[0] != 0;
        }

        var foods = Inventory.getFirst(config.food().getItemId());

        // Eats whenever boosted hitpoints differ from base, which also covers a boost above base,
        // then passes 3 to sleep and returns true; this runs before any bank handling.
        if (isNotNull(foods) && isNotEqual(Skills.getBoostedLevel(Skill.HITPOINTS), Skills.getLevel(Skill.HITPOINTS))) {
            foods.interact(strings[ints[0]], strings[ints[1]]);
            sleep(ints[3]);
            return ints[1] != 0;
        }

        if (config.healInBank()
                && Bank.isOpen()
                && isNotEqual(Skills.getBoostedLevel(Skill.HITPOINTS), Skills.getLevel(Skill.HITPOINTS))) {
            // For example, base 99 and boosted 80 give needed 19; with a heal amount of 20,
            // 19/20.0 is 0.95 and ceil gives 1, while needed 45 gives 2.25 and so 3. The double
            // cast keeps the fraction, so the count rounds up instead of truncating.
            int needed = Skills.getLevel(Skill.HITPOINTS) - Skills.getBoostedLevel(Skill.HITPOINTS);

            double modifier = needed / (double) config.food().getHealAmount();

            int foodAmount = (int) Math.ceil(modifier);

            Bank.withdraw(config.food().getItemId(), foodAmount, Bank.WithdrawMode.ITEM);

            sleep(ints[1]);
            return ints[1] != 0;
        }

        // Loadout already in the inventory and either bank healing is off or hitpoints are at or
        // above base: the bank is closed first, later calls walk to the trek area, and once
        // inside, the plugin's started flag is cleared and run returns false.
        if (plugin.getLoadout().matchesInventory()
                && (!config.healInBank() || isAtLeast(Skills.getBoostedLevel(Skill.HITPOINTS), Skills.getLevel(Skill.HITPOINTS)))) {
            if (Bank.isOpen()) {
                Bank.close();
                sleep(ints[1]);
                return ints[1] != 0;
            }

            if (!Bank.isOpen()) {
                var area = plugin.getTrekArea();

                if (!area.contains(localPlayer)) {
                    Movement.walkTo(area);
                    return ints[1] != 0;
                }

                plugin.setStarted(ints[0] != 0);
                return ints[0] != 0;
            }
        }

        // Otherwise, with the bank open, the loadout is withdrawn and sleep gets 4; later calls
        // repeat this until the loadout matches.
        if(Bank.isOpen()) {
            plugin.getLoadout().withdraw();
            sleep(ints[4]);
            return ints[1] != 0;
        }

        var bankLocation = BankLocation.getNearest();

        // Fewer than 8 in 2D distance from the nearest bank's area means the player interacts with
        // a bank object; farther away, the code falls through to walking.
        if (isLessThan(bankLocation.getArea().distanceTo2D(localPlayer.getWorldArea()), ints[5])) {
            // Matches an object whose name contains slot 4 and which offers the slot 5 action.
            var bankObject = TileObjects.getNearest(go -> {
                if(go.getName().contains(strings[ints[4]]) && go.hasAction(strings[ints[6]])) {
                    return ints[1] != 0;
                }

                return ints[0] != 0;
            });

            // With no match, the message is printed and the plugin force-stopped, and the null
            // check below then leads to a false return.
            if(isNull(bankObject)) {
                System.out.print(strings[ints[2]]);
                plugin.forceStop();
            }

            // While the player is moving nothing is clicked and run returns false.
            if (isNotNull(bankObject) && !localPlayer.isMoving()) {
                bankObject.interact(strings[ints[3]]);
                return ints[1] != 0;
            }

            return ints[0] != 0;
        }

        Movement.walkTo(bankLocation);

        return ints[1] != 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Used as isAtLeast(boosted, base), so boosted hitpoints above base also count as healed.
     */
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    // DES decryption of a Base64 string, keyed by the first 8 bytes of the key's digest
    private static String decryptString(String str, String key) {
        try {
            // ints[5] is 8, so Arrays.copyOf trims or pads the digest to the 8-byte DES key;
            // ints[2] is 2, Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns
            // null, which is then stored in the table.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(
                    StandardCharsets.UTF_8)),
                    ints[5]),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch(Exception ex){
            ex.printStackTrace();
        } return null;
    }

    /**
     * Same Base64-then-decrypt path as decryptString, but it hands the full digest to
     * SecretKeySpec without cutting it to 8 bytes; ints[2] again selects decrypt mode, and
     * failures likewise print and return null.
     */
    private static String decryptStringWithKey(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(
                    StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        } return null;
    }
}
