/*
 * A Temple Trekking automation plugin built on SquirePlugin that runs a fixed set of task classes
 * and holds the run state those tasks share, including the active and started flags, the two work
 * areas, the checkpoint, the lap count and the tome index. Game chat messages drive the state
 * changes: matching texts clear or set the checkpoint flag, pause or resume the run and count
 * laps. Starting checks the required gear, builds a two-item loadout, resets the reward count and
 * registers the reward tracker on the event bus until the plugin stops. Every message text it
 * matches or prints comes from a static table filled when the class loads.
 */
package gg.normetro.lorriRa;

import com.google.inject.Provides;

import lorrira.tasks.RewardTracker;
import lorrira.tasks.BankingTask;
import lorrira.tasks.DropTask;
import lorrira.tasks.LogoutTask;
import lorrira.tasks.RewardHandler;
import lorrira.tasks.StaminaHandler;
import lorrira.tasks.StartingRoute;
import lorrira.tasks.StartTrekTask;
import lorrira.tasks.ClaimBankTomesTask;
import lorrira.tasks.BogTask;
import lorrira.tasks.BridgeHandler;
import lorrira.tasks.HandlingEvade;
import lorrira.tasks.RopeSwingTask;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.util.Log;
import gg.normetro.lorriRa.overlay.LorriRaInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
        name = "Warden Temple Trekking",
        description = "Zooming through temple trekking for rewards",
        enabledByDefault = false,
        tags =
                {
                        "temple",
                        "trekking",
                        "tt"
                }

)
public class LorriRaPlugin extends SquirePlugin {

    @Inject
    private LorriRaInfoBox infoBox;

    // Run flag toggled by chat messages; public, so tasks may read it directly as well as through
    // getActive.
    public boolean active;

    @Inject
    private LorriRaConfig config;

    // Starts true and is cleared only in onStart once the gear check passes, so a run that fails
    // the check leaves it true.
    public boolean started = true;

    public WorldArea defaultArea = new WorldArea(new WorldPoint(3431, 3478, 0), new WorldPoint(3442, 3490, 0));

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private RewardTracker listener;

    public WorldArea trekArea = new WorldArea(new WorldPoint(3472, 3232, 0), new WorldPoint(3488, 3245, 0));

    private InventorySetup loadout;

    @Inject
    private EventBus eventBus;

    public int checkpoint;

    // Tracks whether the checkpoint message has been seen since the last reset message; set only
    // from chat or through the setter.
    private boolean reachedCheckpoint;

    private int lapCount;

    public int tomeIndex;

    // Matches text fragments rather than whole messages, so any message of an accepted type that
    // contains a fragment triggers its branch.
    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        // Only game, welcome and spam messages are checked; player chat cannot change state.
        if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE && chatMessage.getType() != ChatMessageType.WELCOME && chatMessage.getType() != ChatMessageType.SPAM) {
            return;
        }

        String chat = chatMessage.getMessage();

        // The four checks are independent ifs, so a message containing both checkpoint texts ends
        // with the flag true, because the setting check runs second.
        if (chat.contains(decodedStrings[3])) {
            System.out.println(decodedStrings[4]);
            reachedCheckpoint = false;
        }

        if (chat.contains(decodedStrings[5])) {
            System.out.println(decodedStrings[6]);
            reachedCheckpoint = true;
        }

        if (chat.contains(decodedStrings[7])) {
            setActive(false);
        }

        // Each lap message counts one lap and also resumes a paused run.
        if (chat.contains(decodedStrings[8])) {
            lapCount++;
            setActive(true);
        }
    }

    // Without the claim-tomes option the player must have a worn item whose name contains one text
    // and an inventory item named by another; failing either stops the plugin and returns before
    // any overlay or listener is added.
    protected void onStart() {
        if (!config.claimBankTomes() &&
                (!Equipment.contains(item -> item.getName().contains(decodedStrings[9])) ||
                !Inventory.contains(decodedStrings[0])))
        {
           forceStop();
           Log.error(decodedStrings[1]);
           return;
        }
        System.out.println(decodedStrings[2]);
        active = true;
        setLoadout(new InventorySetup());
        // With no local player yet the loadout stays empty until a config change rebuilds it.
        if (Players.getLocal() != null) {
            addStartingItems();
        }
        started = false;
        lapCount = 0;
        overlayManager.add(infoBox);
        // The count is reset before the tracker is registered, so each run starts from zero.
        listener.resetRewardCount();
        eventBus.register(listener);
    }

    protected void onStop() {
        overlayManager.remove(infoBox);
        eventBus.unregister(listener);
    }

    // Hands the task classes to the SquirePlugin base, which owns how they are created and run.
    protected Class<?>[] tasks() {
        return new Class[] {ClaimBankTomesTask.class, LogoutTask.class, StartingRoute.class, HandlingEvade.class, BogTask.class, RopeSwingTask.class, BridgeHandler.class, RewardHandler.class, BankingTask.class, StaminaHandler.class, StartTrekTask.class, DropTask.class};
    }

    @Provides
    LorriRaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(LorriRaConfig.class);
    }

    // Any config change, not only the stamina amount, replaces the loadout; unlike onStart this
    // does not check for a local player.
    @Subscribe
    public void onConfigChanged(ConfigChanged event)
    {
        setLoadout(new InventorySetup());
        addStartingItems();
    }

    // Item 12625 is added with the configured stamina quantity and item 946 with a quantity of
    // one.
    private void addStartingItems() {
        this.getLoadout().add(12625, this.config.stamina());
        this.getLoadout().add(946, 1);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return this.active;
    }

    public LorriRaConfig getConfig() {
        return config;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean getStarted() {
        return this.started;
    }

    public void setDefaultArea(WorldArea area) {
        defaultArea = area;
    }
    public WorldArea getDefaultArea() {
        return this.defaultArea;
    }

    public void setTrekArea(WorldArea area) {
       trekArea = area;
    }
    public WorldArea getTrekArea() {
        return this.trekArea;
    }

    public void setLoadout(InventorySetup loadout) {
        this.loadout = loadout;
    }

    public InventorySetup getLoadout() {
        return this.loadout;
    }

    public void setCheckpoint(int checkpoint) {
        this.checkpoint = checkpoint;
    }

    public int getCheckpoint() {
        return this.checkpoint;
    }

    public void setReachedCheckpoint(boolean reached) {
        reachedCheckpoint = reached;
    }

    public boolean getReachedCheckpoint() {
        return this.reachedCheckpoint;
    }

    // Lets tasks overwrite the count that the lap message otherwise increments.
    public void setLapCount(int count) {
        lapCount = count;
    }

    public int getLapCount() {
        return this.lapCount;
    }

    public void setTomeIndex(int index) {
        this.tomeIndex = index;
    }
    public int getTomeIndex() {
        return this.tomeIndex;
    }


    // Message texts, decoded once when the class loads and looked up by index
    private static String[] decodedStrings;

    static {
        initStrings();
    }

    // Ten slots are filled in a fixed order, and onStart and onChatMessage read them by these
    // indices; a decode that throws leaves null in its slot.
    private static void initStrings() {
        decodedStrings = new String[10];
        decodedStrings[0] = decodeXor("", "");
        decodedStrings[1] = decryptDesEmptyKey("", "");
        decodedStrings[2] = decodeXor("", "");
        decodedStrings[3] = decryptDesEmptyKey("", "");
        decodedStrings[4] = decryptDes("", "");
        decodedStrings[5] = decodeXor("", "");
        decodedStrings[6] = decryptDes("", "");
        decodedStrings[7] = decryptDesEmptyKey("", "");
        decodedStrings[8] = decryptDes("", "");
        decodedStrings[9] = decryptDes("", "");
    }

    // Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
    // the same position modulo the key length; with a three-character key the fifth character, at
    // index 4, uses key character 1.
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Hashes the UTF-8 key with MessageDigest and uses the whole digest as the key bytes, then
    // decrypts the Base64-decoded input; any exception is printed and null returned.
    private static String decryptDesEmptyKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The digest is cut to its first 8 bytes because a DES key is 8 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
