/*
 * Handles the gate step for the tome indices given to the base constructor. executeStep finds the
 * nearest object offering one decoded action and interacts with it through a second decoded
 * action. The static initializer produces both action names once, by DES decryption and by XOR
 * decoding, and stores them in strings2.
 */
package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(
  name = "Handling evade"
)
public class HandlingEvade extends BaseTrekkingTask {
  private static int[] constants3;
  private static String[] strings2;

  @Inject
  protected HandlingEvade(LorriRaPlugin plugin) {
    // tome indices this task handles
    super(plugin, new int[]{1, 2, 3, 4, 5, 6, 10, 12});
  }

  /**
   * Index table read as 8 (DES key length in bytes), 0, 1, and 2 (cipher mode and strings2 size),
   * followed by further values.
   */
  private static void initConstants3() {
    constants3 = new int[]{8, 0, 1, 2, 3, 4, 5, 6, 10, 7, 12};
  }

  /**
   * Hashes the key, keeps the first 8 digest bytes as the DES key, and decrypts the Base64 input
   * in mode 2 (Cipher.DECRYPT_MODE). Any exception prints its stack trace and returns null.
   */
  private static String decryptDes(String input, String key) {
    try {
      SecretKeySpec secretkey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants3[0]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(constants3[3], secretkey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static void initStrings4() {
    strings2 = new String[constants3[3]];
    strings2[constants3[1]] = decryptDes("", "");
    strings2[constants3[2]] = decodeXorString2("", "");
  }

  /**
   * Looks objects up by the action at index 1 but interacts using the action at index 0. Returns
   * false when no such object is near, and true after interacting.
   */
  @Override
  public boolean executeStep() {
    TileObject gate = TileObjects.getNearest(object -> object.hasAction(strings2[constants3[2]]));
    if (isNull(gate)) {
      return constants3[1] != 0;
    } else {
      gate.interact(strings2[constants3[1]]);
      return constants3[2] != 0;
    }
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  /**
   * Same Base64-then-repeating-key XOR decoding as the base class, indexed through this class's
   * own table.
   */
  private static String decodeXorString2(String input, String key) {
    input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    char[] keyCharArr = key.toCharArray();
    int keyIndex = constants3[1];
    char[] inputCharArr = input.toCharArray();
    int length = inputCharArr.length;
    int i = constants3[1];
    while (isLess3(i, length)) {
      char inpChar = inputCharArr[i];
      output.append((char)(inpChar ^ keyCharArr[keyIndex % keyCharArr.length]));
      "".length();
      ++keyIndex;
      ++i;
      "".length();
      if (" ".length() >= "   ".length()) {
        return null;
      }
    }

    return String.valueOf(output);
  }

  private static boolean isLess3(int n, int n2) {
    return n < n2;
  }

  static {
    // initStrings4 reads array size and indices from constants3, so initConstants3 must run first.
    initConstants3();
    initStrings4();
  }
}
