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

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Handling bridge")
public class BridgeHandler extends BaseTrekkingTask {
	private static int[] intConstants;
	private static String[] stringConstants;
	static {
		initInts();
		initStrings3();
	}
	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}
	@Override
	public boolean executeStep() {
		Player local = Players.getLocal();
		findNearestObject();
		TileObject object = TileObjects.getNearest(candidate -> isTrue(
				candidate.hasAction(stringConstants[intConstants[21]])
						&& candidate.getName().equals(stringConstants[intConstants[22]]) ? intConstants[3]
								: intConstants[1]));
		if (isNotNull(object))
			if (isAtLeast(local.getWorldX(), object.getWorldX())) {
				object = TileObjects.getNearest(candidate -> candidate.hasAction(stringConstants[intConstants[20]]));
				if (isNotNull(object)) {
					object.interact(stringConstants[intConstants[1]]);
					return intConstants[3] != 0;
				}
				return intConstants[1] != 0;
			} else {
				object.interact(stringConstants[intConstants[3]]);
				return intConstants[3] != 0;
			}
		object = TileObjects.getNearest(candidate -> candidate.getName().contains(stringConstants[intConstants[19]]));
		if (isNotNull(object)) {
			// number of items needed depends on the bridge's name
			int required = intConstants[5];
			if (object.getName().contains(stringConstants[intConstants[0]])) {
				required = intConstants[5];
			} else if (object.getName().contains(stringConstants[intConstants[5]])) {
				required = intConstants[0];
			} else if (object.getName().contains(stringConstants[intConstants[6]])) {
				required = intConstants[3];
			}
			if (isEqual(TrekkingEvent.getCurrentId(), intConstants[2])) {
				if (isAtLeast(Inventory.getCount(stringConstants[intConstants[7]]), required)) {
					Item firstItem = Inventory.getFirst(stringConstants[intConstants[8]]);
					if (isNotNull(firstItem))
						firstItem.useOn(object);
					return intConstants[3] != 0;
				}
				TileObject target = TileObjects.getNearest(candidate -> isTrue(
						candidate.getName().equals(stringConstants[intConstants[17]])
								&& candidate.hasAction(stringConstants[intConstants[18]]) ? intConstants[3]
										: intConstants[1]));
				if (isNotNull(target)) {
					target.interact(stringConstants[intConstants[9]]);
					return intConstants[3] != 0;
				}
			}
			if (isEqual(TrekkingEvent.getCurrentId(), intConstants[4])) {
				if (isAtLeast(Inventory.getCount(stringConstants[intConstants[2]]), required)) {
					Item firstItem = Inventory.getFirst(stringConstants[intConstants[10]]);
					if (isNotNull(firstItem))
						firstItem.useOn(object);
					return intConstants[3] != 0;
				}
				TileItem groundItem = TileItems.getNearest(stringConstants[intConstants[11]]);
				if (isNotNull(groundItem)) {
					groundItem.interact(stringConstants[intConstants[4]]);
					return intConstants[3] != 0;
				}
				if (isNull(local.getInteracting())) {
					NPC targetNpc = NPCs.getNearest(npc -> isTrue(
							npc.getName().equals(stringConstants[intConstants[13]]) && isNotEqual(npc.getAnimation(), intConstants[14])
									&& (!isNotEqual(npc.getId(), intConstants[15]) || isEqual(npc.getId(), intConstants[16])) ? intConstants[3]
											: intConstants[1]));
					if (isNotNull(targetNpc)) {
						targetNpc.interact(stringConstants[intConstants[12]]);
						return intConstants[3] != 0;
					}
				}
			}
		}
		return intConstants[1] != 0;
	}
	private static boolean isNull(Object object) {
		return object == null;
	}
	private static String decodeXor(String s, String key) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keychars = key.toCharArray();
		int x = intConstants[1];
		char[] stringchars = s.toCharArray();
		int n = stringchars.length;
		int i = intConstants[1];
		while (isLessThan(i, n)) {
			result.append((char) (stringchars[i] ^ keychars[x % keychars.length]));
			x++;
			i++;
		}
		return String.valueOf(result);
	}
	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}
	private static void initStrings3() {
		stringConstants = new String[intConstants[23]];
		stringConstants[intConstants[1]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[3]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[0]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[5]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[6]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[7]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[8]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[9]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[2]] = decryptWithDigest(
				"",
				"");
		stringConstants[intConstants[10]] = decryptWithDigest(
				"",
				"");
		stringConstants[intConstants[11]] = decryptWithDigest(
				"",
				"");
		stringConstants[intConstants[4]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[12]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[13]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[17]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[18]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[19]] = decodeXor("", "");
		stringConstants[intConstants[20]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[21]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[22]] = decodeXor(
				"",
				"");
	}
	private static void initInts() {
		intConstants = new int[24];
		intConstants[0] = "  ".length();
		intConstants[1] = (0x20 ^ 0x42) & ~(0xd3 ^ 0xb1);
		intConstants[2] = 45 + 165 - 154 + 148 ^ 187 + 154 - 230 + 85;
		intConstants[3] = " ".length();
		intConstants[4] = 0x28 ^ 0x23;
		intConstants[5] = "   ".length();
		intConstants[6] = 0xc3 ^ 0xc7;
		intConstants[7] = 0x14 ^ 0x42 ^ (0x1a ^ 0x49);
		intConstants[8] = 0xae ^ 0xa8;
		intConstants[9] = 0x51 ^ 0x56 ^ (0xd ^ 5) & ~(0x92 ^ 0x9a);
		intConstants[10] = 58 + 98 - 42 + 23 ^ 65 + 31 - 1 + 33;
		intConstants[11] = 0x31 ^ 0x3b;
		intConstants[12] = 0x29 ^ 0x25;
		intConstants[13] = 0x72 ^ 0x5a ^ (0x2e ^ 0xb);
		intConstants[14] = ~0x20a1 & 0x37f5;
		intConstants[15] = ~0x20a0 & 0x36b7;
		intConstants[16] = ~0x2168 & 0x377b;
		intConstants[17] = 8 ^ 6;
		intConstants[18] = 0x2f ^ 0x20;
		intConstants[19] = 0xba ^ 0xaa;
		intConstants[20] = 1 ^ 0x10;
		intConstants[21] = 0x37 ^ 0x25;
		intConstants[22] = 0x72 ^ 0x61;
		intConstants[23] = "   ".length() ^ (0x16 ^ 1);
	}
	@Inject
	protected BridgeHandler(LorriRaPlugin plugin) {
		super(plugin, new int[] { intConstants[2], intConstants[4] });
	}
	private static String decryptDes(String s, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[0], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}
	private static String decryptWithDigest(String s, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[0], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	private static boolean isTrue(int i) {
		return i != 0;
	}
}
