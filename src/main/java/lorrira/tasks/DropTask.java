/*
 * Drops every inventory item matching one decrypted name once the inventory is full, and otherwise
 * does nothing and returns false. The static initializer fills the int table before the one-slot
 * string table, because the string table's size, its slot, the key length and the cipher mode all
 * come from it.
 */
package lorrira.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Drop task"
)
public class DropTask extends Task {

    private static String[] strings;
    /**
     * ints[1] is 1 and sizes the string table, ints[2] is 8 and sets the DES key length, and
     * ints[3] is 2, Cipher.DECRYPT_MODE.
     */
    private static int[] ints;

    static {
        initIntTable();
        initStringTable();
    }

    private final LorriRaPlugin plugin;

    @Inject
    public DropTask(LorriRaPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean run() {
        // A non-full inventory returns false; a full one returns whatever dropAll reports.
        if (!Inventory.isFull()) {
            return ints[0] != 0;
        }

        return Inventory.dropAll(strings[ints[0]]);
    }

    private static void initIntTable() {
        ints = new int[4];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 8;
        ints[3] = 2;
    }

    private static void initStringTable() {
        strings = new String[ints[1]];
        strings[ints[0]] = decryptString("", "");
    }

    // DES decryption of a Base64 string, keyed by the first 8 bytes of the key's digest
    private static String decryptString(String str, String key) {
        try {
            // The digest is cut or padded to ints[2], 8 bytes; on failure slot 0 holds null, and
            // that null is what dropAll receives.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[2]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
