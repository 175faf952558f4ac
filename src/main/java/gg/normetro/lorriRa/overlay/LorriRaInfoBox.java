/*
 * Draws a bottom-left overlay panel with a title, the elapsed run time, the lap count with laps
 * per hour, and the reward count with rewards per hour, all measured from the plugin's start time.
 * Each frame, render reads counts from the plugin and the reward tracker and turns them into
 * hourly rates through hourlyRate. Label strings and layout numbers live in two static arrays that
 * are filled once when the class loads.
 */
package gg.normetro.lorriRa.overlay;

import com.google.inject.Inject;

import lorrira.tasks.RewardTracker;
import lorrira.tasks.TomeItems;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.lorriRa.LorriRaConfig;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class LorriRaInfoBox extends OverlayPanel
{
    private final TaskManager taskManager;
    private final RewardTracker counter;
    private final LorriRaPlugin plugin;
    private static String[] labels;
    private final LorriRaConfig config;
    private static int[] constants;

    /**
     * Scales a count to a per-hour figure: the count times the milliseconds in an hour, divided by
     * the run time in milliseconds. For example, 30 laps after 30 minutes gives 30 * 3,600,000 /
     * 1,800,000 = 60. A zero run time yields 0 instead of dividing.
     */
    public long hourlyRate(int count)
    {
        Duration runTime = Duration.between(plugin.getStartTime(), Instant.now());

        return !runTime.isZero() ?
                (int) ((double) count * Duration.ofHours(1).toMillis() / runTime.toMillis()) :
                0;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        // Returning null draws nothing this frame and adds no children.
        if (plugin.isPaintDisabled())
        {
            return null;
        }

        // One constant sets all four border insets.
        panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labels[constants[1]])
                .build());
        panelComponent.setPreferredSize(new Dimension(constants[2] + constants[3], constants[1]));

        Duration duration = Duration.between(plugin.getStartTime(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[4]])
                .right(Time.format(duration))
                .build());

        int lapsPerHour = (int) hourlyRate(plugin.getLapCount());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[5]])
                .right(String.format(labels[constants[6]], plugin.getLapCount(), lapsPerHour))
                .build());

        // Compares by identity, so only the exact XP tome constant takes the scaled branch. Any
        // other reward is shown under its own label with raw counts.
        if (isSame(config.reward(), TomeItems.XP_TOME))
        {
            // Rewards are scaled by 1375 / 1000 for the experience tome
            int rewardsPerHour = (int) (hourlyRate(counter.getRewardCount()) * 1375) / constants[7];

            // The total is scaled by constants[10] over constants[7] and the hourly figure by 1375
            // over constants[7]. Integer division drops any remainder in both.
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[constants[8]])
                    .right(String.format(labels[constants[9]],
                            counter.getRewardCount() * constants[10] / constants[7], rewardsPerHour))
                    .build());
        }
        else
        {
            int rewardsPerHour = (int) hourlyRate(counter.getRewardCount());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(config.reward().getLabel())
                    .right(String.format(labels[constants[11]], counter.getRewardCount(), rewardsPerHour))
                    .build());
        }

        // super.render lays out and paints the children added above, using the border and
        // preferred size set here.
        return super.render(graphics);
    }

    /**
     * Guice supplies the plugin, config and tracker. The task manager is read from the plugin
     * once, here, and not refreshed afterwards.
     */
    @Inject
    private LorriRaInfoBox(LorriRaPlugin plugin, LorriRaConfig config, RewardTracker counter)
    {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.config = config;
        this.counter = counter;

        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String input, String key)
    {
        String plain=new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output=new StringBuilder();
        {
            // The key index starts at constants[1] rather than zero and advances once per
            // character. The modulo wraps it, so a key shorter than the text repeats.
            int abc=constants[1];
            char[] ccc=key.toCharArray();
            for(char c : plain.toCharArray())
            {
                output.append((char) (c ^ ccc[abc % ccc.length]));
                abc++;
            }
            return String.valueOf(output);
        }
    }
    /**
     * Compares references rather than calling equals, so two distinct but equal objects count as
     * different.
     */
    private static boolean isSame(Object a0, Object a1)
    {
        return a0 == a1;
    }

    private static void initLabels()
    {
        // constants[12] sets the array length. Every slot index used below must be smaller than
        // it, and slots left unfilled stay null.
        labels=new String[constants[12]];
        labels[constants[1]]=xorDecode("","");
        labels[constants[4]]=xorDecode("","");
        labels[constants[5]]=decryptWithDigestKey("","");
        labels[constants[6]]=decryptDes("","");
        labels[constants[8]]=xorDecode("","");
        labels[constants[9]]=xorDecode("","");
        labels[constants[11]]=decryptWithDigestKey("","");
    }

    private static String decryptDes(String input, String key)
    {
        try
        {

            // Arrays.copyOf truncates or zero-pads the digest of the key text to constants[13]
            // bytes.
            SecretKeySpec k=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[13]), "DES");

            Cipher afast=Cipher.getInstance("DES");

            afast.init(constants[5], k);

            return new String(afast.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception wtf)
        {
            // A failure anywhere from the digest lookup to decryption is printed and becomes a
            // null label, not an exception out of the static initializer.
            wtf.printStackTrace();
        }
        return null;
    }
    private static void initConstants()
    {
        // Fourteen slots cover indices 0 to 13, the highest being constants[13] in decryptDes.
        constants=new int[14];
        constants[0]=((0x67 ^ 0x46) ^ (0x70 ^ 0x5B));
        constants[1]=(((0xF7 ^ 0x80) ^ (0x36 ^ 0x48)) & ((0x79 + 0x65 - 0x73 + 0x3B ^ 0x46 + 0x7E - 0xB2 + 0x9D ^ -" ".length())));
        constants[2]=((0x5E ^ 0x19) + (40 + 93 - 16 + 22) - (0xF7 ^ 0x9B) + (0x4D ^ 0x16));
        constants[3]=(0xA0 ^ 0xB4);
        // Slots 4 to 6 hold the lengths of one, two and three spaces: 1, 2 and 3.
        constants[4]=" ".length();
        constants[5]="  ".length();
        constants[6]="   ".length();
        constants[7]=((-(~0x990 & 0x3D91) & (~0x17 & 0x37FF)));
        constants[8]=(0x11 ^ 0x15);
        constants[9]=((0xE3 ^ 0xAE) ^ (0x3D ^ 0x75));
        constants[10]=((-(~0x994 & 0x2BB5) & (~0x1880 & 0x3FFF)));
        constants[11]=((0 ^ 0x17) ^ (0xBC ^ 0xAD));
        constants[12]=(0x4C ^ 0x4B);
        constants[13]=(0x5D ^ 0x55);
    }

    private static String decryptWithDigestKey(String input, String key)
    {
        try
        {

            // Unlike decryptDes, this uses the whole digest as key bytes, with no truncation.
            SecretKeySpec k=new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher afast=Cipher.getInstance("");

            afast.init(constants[5], k);

            return new String(afast.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception wtf)
        {
            wtf.printStackTrace();
        }
        return null;
    }

    static
    {
        // This order is required: initLabels and every decoding helper read the constants array,
        // so it must be filled first.
        initConstants();
        initLabels();
    }
}
