/*
 * Gates every trekking step. run() copies the tome index and checkpoint from two client varbits
 * into the plugin, then calls the subclass's executeStep() only when that step applies. Subclasses
 * pass the tome indices they handle to the constructor, and run() checks the tome index against
 * that list. A static initializer fills an index table and a one-entry string table before any
 * instance exists. findNearestObject searches by the decoded string as an action name.
 */
package lorrira.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public abstract class BaseTrekkingTask extends Task {
  private static int[] constants;
  private static String[] strings;
  private final List<Integer> allowedIds;
  protected final LorriRaPlugin plugin;
  private static final int tomeIndexVarbit;
  private static final int checkpointVarbit;

  /**
   * Index table read as 0, the two varbit ids, the checkpoint value that stops the task, and 1.
   */
  private static void initConstants() {
    constants = new int[]{0, 1957, 6719, 2, 1};
  }
  public TileObject findNearestObject() {
    return TileObjects.getNearest(object -> object.hasAction(strings[constants[0]]));
  }

  protected BaseTrekkingTask(LorriRaPlugin plugin, final int... allowedIds) {
    this.plugin = plugin;
    this.allowedIds = IntStream.of(allowedIds).boxed().collect(Collectors.toList());
  }

  private static void initStrings() {
    strings = new String[constants[4]];
    strings[constants[0]] = decodeXorString("",
            "");
  }

  public abstract boolean executeStep();

  /**
   * Base64-decodes the input as UTF-8, then XORs each char with the key char at that position
   * modulo the key length, so a two-char key "ab" over three chars uses a, b, a.
   */
  private static String decodeXorString(String input, String key) {
    input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    char[] keyCharArr = key.toCharArray();
    int keyIndex = constants[0];
    char[] inputCharArr = input.toCharArray();
    int length = inputCharArr.length;
    int i = constants[0];
    while (isLess(i, length)) {
      char inpChar = inputCharArr[i];
      output.append((char)(inpChar ^ keyCharArr[keyIndex % keyCharArr.length]));
      "".length();
      ++keyIndex;
      ++i;
      "".length();
      if (" ".length() <= 0) {
        return null;
      }
    }

    return String.valueOf(output);
  }

  private static boolean isNonZero(int n) {
    return n != 0;
  }

  /**
   * Returns false when the plugin reports started, when the checkpoint equals 2, or when the tome
   * index is not in allowedIds. Otherwise it returns the subclass step's result, so tome index 4
   * with allowed ids {1, 4} and checkpoint 0 runs executeStep().
   */
  public boolean run() {
    if (isNonZero(this.plugin.getStarted() ? constants[4] : constants[0])) {
      return constants[0] != 0;
    } else {
      // Both varbits are stored before the checks below, so the plugin holds current values even
      // when this returns false.
      this.plugin.setTomeIndex(Static.getClient().getVarbitValue(tomeIndexVarbit));
      this.plugin.setCheckpoint(Static.getClient().getVarbitValue(checkpointVarbit));
      if (isEqual(this.plugin.getCheckpoint(), constants[3])) {
        return constants[0] != 0;
      } else {
        return isZero(this.allowedIds.contains(this.plugin.getTomeIndex()) ? constants[4] : constants[0]) ? (constants[0] != 0) : this.executeStep();
      }
    }
  }

  private static boolean isEqual(int n, int n2) {
    return n == n2;
  }

  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  static {
    // initStrings sizes its array from constants and the varbit fields read from it, so
    // initConstants must run first.
    initConstants();
    initStrings();
    tomeIndexVarbit = constants[1];
    checkpointVarbit = constants[2];
  }
}
