package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArrayDeque;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Handling bog")
public class BogTask extends BaseTrekkingTask {
    private static String[] decodedStrings;
    private static int[] constants2;
    private List<TileObject> path = new ArrayDeque<>();

    static {
        initConstants2();
        initStrings2();
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), constants2[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants2[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings2() {
        decodedStrings = new String[constants2[13]];
        decodedStrings[constants2[1]] = decryptDes("", "");
        decodedStrings[constants2[0]] = decryptDesAlt("", "");
        decodedStrings[constants2[3]] = decryptDes("", "");
        decodedStrings[constants2[5]] = decryptDes("", "");
        decodedStrings[constants2[6]] = decryptDes("", "");
        decodedStrings[constants2[4]] = decodeXor("", "");
        decodedStrings[constants2[10]] = decodeXor("", "");
        decodedStrings[constants2[2]] = decryptDesAlt("", "");
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    @Override
    public boolean executeStep() {
        if (Dialog.isOpen()) {
            String text = Dialog.getText();
            if (isPositive(text.length())) {
                if (text.contains(decodedStrings[constants2[1]]) || text.contains(decodedStrings[constants2[0]]) || text.contains(decodedStrings[constants2[3]])) {
                    return constants2[1] != 0;
                }
            }
        }

        Player local = Players.getLocal();
        if (isNull(local)) {
            return constants2[1] != 0;
        }

        TileObject object = findNearestObject();
        if (isNull(object)) {
            return constants2[1] != 0;
        }

        if (isLessOrEqual(local.distanceTo(object), constants2[4])) {
            path.clear();
            object.interact(decodedStrings[constants2[5]]);
            return constants2[0] != 0;
        }

        if (!path.isEmpty()) {
            TileObject nextTile = findNextTile(path);
            if (isNotNull(nextTile)) {
                nextTile.interact(decodedStrings[constants2[6]]);
                return constants2[0] != 0;
            }
        }

        if (path.isEmpty()) {
            List<TileObject> all = TileObjects.getAll(tile -> tile.getName().equals(decodedStrings[constants2[10]]) && tile.hasAction(decodedStrings[constants2[2]]));
            all.sort(new TileObjectComparator(this));
            if (isGreaterOrEqual(all.size(), constants2[7])) {
                path = tracePath(MazeSolver.solve(buildGrid(all)), all);
                if (isGreater(object.getWorldY(), Players.getLocal().getWorldY())) {
                    Collections.reverse(path);
                }
            }
        }
        return constants2[1] != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants2[1];
        for (char c : encoded.toCharArray()) {
            char x = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            sb.append(x);
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    // Follows the open cells of the solved grid from the first open cell in row 0
    // and maps the visited cell indices back to tiles.
    public List<TileObject> tracePath(int[][] grid, List<TileObject> list) {
        List<Integer> indices = new ArrayList<>();
        int k = constants2[1];
        for (int i = constants2[1]; i < grid[constants2[1]].length; i++) {
            if (isEqual(grid[constants2[1]][i], constants2[0])) {
                k = i;
                indices.add(k);
                break;
            }
        }
        while (isLess(k, constants2[12])) {
            int row = k / constants2[8];
            int col = k % constants2[8];
            if (isLess(row + constants2[0], constants2[4]) && isEqual(grid[row + constants2[0]][col], constants2[0]) && !indices.contains((row + constants2[0]) * constants2[8] + col)) {
                k = (row + constants2[0]) * constants2[8] + col;
                indices.add(k);
            } else if (isNonNegative(row - constants2[0]) && isEqual(grid[row - constants2[0]][col], constants2[0]) && !indices.contains((row - constants2[0]) * constants2[8] + col)) {
                k = (row - constants2[0]) * constants2[8] + col;
                indices.add(k);
            } else if (isNonNegative(col - constants2[0]) && isEqual(grid[row][col - constants2[0]], constants2[0]) && !indices.contains(row * constants2[8] + col - constants2[0])) {
                k = row * constants2[8] + col - constants2[0];
                indices.add(k);
            } else if (isLess(col + constants2[0], constants2[8]) && isEqual(grid[row][col + constants2[0]], constants2[0]) && !indices.contains(row * constants2[8] + col + constants2[0])) {
                k = row * constants2[8] + col + constants2[0];
                indices.add(k);
            } else {
                break;
            }
        }
        List<TileObject> newTiles = new ArrayList<>();
        for (int i = constants2[1]; i < indices.size(); i++) {
            newTiles.add(list.get(indices.get(i)));
        }
        System.out.println(decodedStrings[constants2[4]]);
        return newTiles;
    }

    // Marks matching tiles one row down, plus the fixed border rows and exit column.
    public int[][] buildGrid(List<TileObject> list) {
        int[][] map = new int[constants2[8]][constants2[8]];
        for (int i = constants2[1]; i < list.size(); i++) {
            TileObject tile = list.get(i);
            if (isNotNull(tile) && isEqual(tile.getId(), constants2[9])) {
                map[i / constants2[8] + constants2[0]][i % constants2[8]] = constants2[0];
            }
        }
        for (int i = constants2[1]; i < map[constants2[1]].length; i++) {
            map[constants2[1]][i] = constants2[0];
            map[constants2[10]][i] = constants2[0];
        }
        for (int i = constants2[1]; i < constants2[5]; i++) {
            map[i + constants2[2]][constants2[11]] = constants2[0];
        }
        return map;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public TileObject findNextTile(List<TileObject> list) {
        for (int i = constants2[1]; i < list.size(); i++) {
            TileObject object = list.get(i);
            if (isNotNull(object) && object.getWorldLocation().equals(Players.getLocal().getWorldLocation())) {
                if (isLess(i + constants2[0], list.size()))
                    return list.get(i + constants2[0]);
            }
        }
        return list.get(constants2[1]);
    }

    @Inject
    protected BogTask(LorriRaPlugin plugin) {
        super(plugin, createIds());
    }

    private static int[] createIds() {
        int[] is;
        (is = new int[constants2[0]])[constants2[1]] = constants2[2];
        return is;
    }

    private static String decryptDesAlt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants2[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static void initConstants2() {
        constants2 = new int[14];
        constants2[0] = " ".length();
        constants2[1] = (189 + 63 - 122 + 118 ^ 56 + 132 - 114 + 106) & (0xba ^ 0x91 ^ (0x3c ^ 0x5b) ^ -" ".length());
        constants2[2] = 0x10 ^ 0x6a ^ (6 ^ 0x7b);
        constants2[3] = "  ".length();
        constants2[4] = 0x4f ^ 0x78 ^ (0x27 ^ 0x15);
        constants2[5] = "   ".length();
        constants2[6] = 0x7e ^ 0x7a;
        constants2[7] = 0x3b ^ 9;
        constants2[8] = 140 + 144 - 123 + 29 ^ 178 + 170 - 216 + 48;
        constants2[9] = -(~0x5500 & 0x5d72) & (~0x4000 & 0x7e7f);
        constants2[10] = 0x46 ^ 0x40;
        constants2[11] = 6 ^ 0xb ^ (0x12 ^ 0x16);
        constants2[12] = 0x49 ^ 0x6f ^ (0x4e ^ 0x40);
        constants2[13] = 0x28 ^ 0x20;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }
}
