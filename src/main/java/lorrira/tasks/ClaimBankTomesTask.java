/*
 * Reads tome items held in the inventory, and fetches them from the bank when the inventory has
 * none. The task is disabled by a config flag. With no tomes held, each run does one bank step: it
 * opens the bank, or withdraws tomes once the bank is open. With tomes held, it interacts with up
 * to config.perTick() of them. It returns false when disabled or when the open bank has no tomes,
 * and true otherwise.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Banking",
        priority = Integer.MAX_VALUE,
        blocking = true
)
public class ClaimBankTomesTask extends Task {
    private final LorriRaConfig config;
    private Player localPlayer;
    private final TaskHelper helper;
    private final LorriRaPlugin plugin;

    /**
     * Ids matched by every inventory and bank filter in run.
     */
    private List<Integer> tomeIds = TomeItems.XP_TOME.getItemIds();

    @Inject
    public ClaimBankTomesTask(LorriRaPlugin plugin,
                              LorriRaConfig config,
                              TaskHelper helper) {
        this.config = config;
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        if (!config.claimBankTomes()) {
            return false;
        }

        // Only inventory items whose id is in tomeIds count, and an empty result sends the run
        // into the banking branch.
        List<Item> tomes = Inventory.getAll(item -> this.tomeIds.contains(item.getId()));

        if (tomes.isEmpty()) {
            if (!Bank.isOpen()) {
                Bank.open();
            } else if (!Bank.contains(item -> this.tomeIds.contains(item.getId()))) {
                // The bank is open but holds no matching ids, so there is nothing left for this
                // task to do.
                return false;
            } else {
                Bank.withdraw(item -> this.tomeIds.contains(item.getId()), 28,
                        Bank.WithdrawMode.ITEM);

            }
        } else {
            // The bound is the smaller of the configured count and the tomes held. For example,
            // perTick 3 with 5 tomes uses the first 3, and with 2 tomes uses both. A zero or
            // negative perTick skips the loop.
            for (int i = 0; i < Math.min(config.perTick(), tomes.size()); i++) {
                tomes.get(i).interact(stringConstants[intConstants[0]]);
            }
        }

        return true;
    }


    static int[] intConstants;
    static String[] stringConstants;
    static{
        // initIntConstants must run first, because initStringConstants sizes and indexes its array
        // from intConstants.
        initIntConstants();initStringConstants();
    }
    private static void initStringConstants()
    {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]]= decodeString("", "");
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeString(String original, String key) {

        original = new String(Base64.getDecoder().decode(original .getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decodedString = new StringBuilder();
        final char[] keyArray = key.toCharArray();
        // The XOR below runs on the chars of the UTF-8 decoded text, not on the raw decoded bytes.
        final char[] originalArray = original.toCharArray();
        for (int keyIndex = intConstants[0], i = intConstants[0], originalArrayLength = originalArray.length; isLessThan(i, originalArrayLength); i++) {

            final char originalChar = originalArray[i];
            // keyIndex advances with i, so the key wraps around: with a 3-char key, position 3
            // reuses key char 0.
            final char keyChar = keyArray[keyIndex % keyArray.length];

            decodedString.append((char) (originalChar ^ keyChar));
            keyIndex++;

        }
        return String.valueOf(decodedString);

    }
    private static void initIntConstants()
    {
        intConstants = new int[3];
        intConstants[0]= (0xa0+0x8c-0x101+0x82^0x87+0xac-0xd3+0x50)&(0x51+0x42+0x4+0x5^0x16+0xc-0x5+0x64^-" ".length());
        intConstants[1]= " ".length();
        intConstants[2]= 0x96^0xc7^0x58^0x15;
    }
    private static boolean isLessThan(int input0, int input1)
    {
        return input0 <input1;
    }
}
