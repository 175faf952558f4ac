/*
 * Logs the account out once the plugin reports its checkpoint reached and the local player stands
 * inside either the trek area or the default area, then prints one message decoded at class load.
 * Every path returns false, including the one that logs out. The int table is filled before the
 * string table because the string array's size and slot come from it.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Game;

@TaskDesc(
        name = "Logging out",
        priority = Integer.MAX_VALUE - 1,
        blocking = true
)
public class LogoutTask extends Task {

    private static String[] strings;
    private static int[] ints;

    static {
        initIntTable();
        initStringTable();
    }

    private final TaskHelper context;
    private final LorriRaPlugin plugin;
    private final LorriRaConfig config;
    private Player localPlayer;

    @Inject
    public LogoutTask(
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
        if (!plugin.getReachedCheckpoint()) {
            return ints[0] != 0;
        }

        Player local = Players.getLocal();

        // The task skips only when the player is outside both areas; being inside either one is
        // enough.
        if (!plugin.getTrekArea().contains(local) && !plugin.getDefaultArea().contains(local)) {
            return ints[0] != 0;
        }

        Game.logout();
        System.out.println(strings[ints[0]]);

        // Returns false even after logging out, so a later call that still sees the checkpoint and
        // the area calls logout again.
        return ints[0] != 0;
    }

    private static void initStringTable() {
        strings = new String[ints[1]];
        strings[ints[0]] = decryptXor("", "");
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initIntTable() {
        ints = new int[2];
        ints[0] = 0;
        ints[1] = 1;
    }

    // Base64-decodes the string, then XORs it with the repeating key
    private static String decryptXor(String string, String key) {
        // The Base64 bytes are decoded as UTF-8 first, so the XOR below works on chars rather than
        // raw bytes.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] array = key.toCharArray();
        int length = ints[0];
        char[] array2 = string.toCharArray();
        int length2 = array2.length;
        int n3 = ints[0];
        while (isLessThan(n3, length2)) {
            final char c = array2[n3];
            // The key index starts at ints[0], 0, grows by one per char and wraps by the key
            // length; with a three-char key, chars 0 and 3 both use key char 0.
            sb.append((char) (c ^ array[length % array.length]));
            ++length;
            ++n3;
        }
        return String.valueOf(sb);
    }
}
