package lorrira.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Start trek task")
public class StartTrekTask extends Task {
   // Numeric constants, also used as indices into the string table
   private static int[] ints;
   private final LorriRaPlugin plugin;
   private final LorriRaConfig config;
   Pattern pattern;
   WorldArea area = new WorldArea(new WorldPoint(ints[1], ints[2], ints[0]), new WorldPoint(ints[3], ints[4], ints[0]));
   // Decoded string table
   private static String[] strings;

   private static void initNumbers() {
      ints = new int[22];
      ints[0] = ((88 ^ 40 ^ (218 ^ 158)) & (145 ^ 130 ^ (176 ^ 151) ^ -" ".length()));
      ints[1] = ~16384 & 19804;
      ints[2] = ~29274 & 32730;
      ints[3] = ~21132 & 24575;
      ints[4] = ~12292 & 15783;
      ints[5] = " ".length();
      ints[6] = "  ".length();
      ints[7] = "   ".length();
      ints[8] = (80 ^ 102 ^ (18 ^ 34));
      ints[9] = (160 ^ 170);
      ints[10] = (61 ^ 57);
      ints[11] = (137 + 26 - 146 + 143 ^ 43 + 109 - 95 + 108);
      ints[12] = (104 ^ 111);
      ints[13] = (8 + 124 - 58 + 57 ^ 24 + 41 - 42 + 116);
      ints[14] = (53 ^ 50 ^ (191 ^ 177));
      ints[15] = (19 ^ 24);
      ints[16] = (135 ^ 156 ^ (77 ^ 90));
      ints[17] = (115 ^ 57 ^ (97 ^ 38));
      ints[18] = (84 ^ 90);
      ints[19] = (87 ^ 88);
      ints[20] = (179 ^ 163);
      ints[21] = (146 ^ 171 ^ (139 ^ 163));
   }

   private static boolean lessThan(int value, int limit) {
      return value < limit;
   }

   private static boolean atLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notNull(Object value) {
      return value != null;
   }

   @Inject
   public StartTrekTask(final LorriRaPlugin plugin, final LorriRaConfig config) {
      this.pattern = Pattern.compile(strings[ints[0]]);
      this.config = config;
      this.plugin = plugin;
   }

   // Base64-decodes the input and XORs it with the repeated key
   private static String xorDecrypt(String encoded, final String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder builder = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      int keyIndex = ints[0];
      final char[] chars = encoded.toCharArray();
      int current;
      final int count = current = chars.length;
      for (int i = ints[0]; lessThan(i, count); ++i) {
         current = chars[i];
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         " ".length();
         ++keyIndex;
         if (-" ".length() >= "  ".length()) {
            return null;
         }
      }
      return String.valueOf(builder);
   }

   static {
      initNumbers();
      initStrings();
   }

   private static void initStrings() {
      (strings = new String[ints[21]])[ints[0]] = desDecrypt("", "");
      strings[ints[5]] = xorDecrypt("", "");
      strings[ints[6]] = cipherDecrypt("", "");
      strings[ints[7]] = xorDecrypt("", "");
      strings[ints[10]] = cipherDecrypt("", "");
      strings[ints[11]] = cipherDecrypt("", "");
      strings[ints[8]] = desDecrypt("", "");
      strings[ints[12]] = cipherDecrypt("", "");
      strings[ints[13]] = xorDecrypt("", "");
      strings[ints[14]] = cipherDecrypt("", "");
      strings[ints[9]] = desDecrypt("", "");
      strings[ints[15]] = cipherDecrypt("", "");
      strings[ints[16]] = xorDecrypt("", "");
      strings[ints[17]] = cipherDecrypt("", "");
      strings[ints[18]] = desDecrypt("", "");
      strings[ints[19]] = xorDecrypt("", "");
      strings[ints[20]] = xorDecrypt("", "");
   }

   public boolean run() {
      if (Dialog.isEnterInputOpen()) {
         Dialog.enterAmount(ints[0]);
         return ints[5] != 0;
      }
      if (this.plugin.getStarted()) {
         return ints[0] != 0;
      }
      final Player local = Players.getLocal();
      if (isNull(local)) {
         return ints[0] != 0;
      }
      if (!local.isMoving() && !local.isAnimating()) {
         if (equal(this.plugin.getCheckpoint(), ints[6])) {
            return ints[0] != 0;
         }
         if (Dialog.isOpen()) {
            return ints[0] != 0;
         }
         if (this.plugin.getTrekArea().contains(local)) {
            if (this.config.healInBank() && atLeast(this.config.hpToBank(), Skills.getBoostedLevel(Skill.HITPOINTS))) {
               this.plugin.setStarted(ints[5] != 0);
               return ints[0] != 0;
            }
            if (Inventory.contains(strings[ints[5]])) {
               final int usableSlots = Inventory.getFreeSlots() - Math.min(ints[7], Inventory.getAll(strings[ints[6]], strings[ints[7]]).size());
               if (atLeast(usableSlots, ints[8]) && (this.config.stamina() == 0 || Inventory.contains((item) -> {
                  if (item.getName().contains(strings[ints[19]]) && item.hasAction(strings[ints[20]])) {
                     return ints[5] != 0;
                  }
                  return ints[0] != 0;
               }))) {
                  final NPC nearest = NPCs.getNearest((npc) -> {
                     if (npc.getName().contains(strings[ints[15]]) && npc.hasAction(strings[ints[16]]) && (npc.getName().contains(strings[ints[17]]) || npc.getName().contains(strings[ints[18]]))) {
                        return ints[5] != 0;
                     }
                     return ints[0] != 0;
                  });
                  if (notNull(nearest) && lessThan(local.distanceTo(nearest), ints[9])) {
                     nearest.interact(strings[ints[10]]);
                     this.sleep(ints[11]);
                     return ints[5] != 0;
                  }
                  Movement.walkTo(this.plugin.getTrekArea());
                  return ints[5] != 0;
               }
            }
            this.plugin.setStarted(ints[5] != 0);
            return ints[0] != 0;
         }
         if (this.area.contains(local)) {
            if (Inventory.dropAll(strings[ints[11]])) {
               return ints[5] != 0;
            }
            if (!this.plugin.getDefaultArea().contains(local)) {
               Movement.walkTo(this.plugin.getDefaultArea());
               return ints[5] != 0;
            }
            final NPC nearbyNpc = NPCs.getNearest((npc) -> {
               if (npc.getName().contains(strings[ints[12]]) && npc.hasAction(strings[ints[13]]) && (npc.getName().contains(strings[ints[14]]) || npc.getName().contains(strings[ints[9]]))) {
                  return ints[5] != 0;
               }
               return ints[0] != 0;
            });
            if (notNull(nearbyNpc)) {
               nearbyNpc.interact(strings[ints[8]]);
               this.sleep(ints[11]);
               return ints[5] != 0;
            }
            return ints[0] != 0;
         }
      }
      return ints[0] != 0;
   }

   private static boolean equal(final int value, final int other) {
      return value == other;
   }

   // Base64-decodes the input and decrypts it with a key derived from the digest of the key string
   private static String cipherDecrypt(final String encoded, final String key) {
      try {
         final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         cipher.init(ints[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the input and decrypts it with DES, keyed by the truncated digest of the key string
   private static String desDecrypt(final String encoded, final String key) {
      try {
         final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[13]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }
}
