package lorrira.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.lorriRa.LorriRaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArrayDeque;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Handling rope swing")
public class RopeSwingTask extends BaseTrekkingTask
{
	private static String[] strings;

	@Inject
	protected RopeSwingTask(LorriRaPlugin plugin)
	{
		super(plugin, new int[]{9});
	}

	private final List<TileObject> pathObjects = new ArrayDeque<>();

	@Override
	public boolean executeStep()
	{
		if (Dialog.isOpen())
		{
			String text = Dialog.getText();
			if (text.length() > 0 && (text.contains(strings[0]) || text.contains(strings[1]) || text.contains(strings[2])))
			{
				return false;
			}
		}

		Player local = Players.getLocal();
		TileObject object = findNearestObject();

		if (object == null)
		{
			return false;
		}

		if (local.distanceTo(object) <= 5)
		{
			pathObjects.clear();
			object.interact(strings[3]);
			return true;
		}

		TileObject nearest = TileObjects.getNearest(r -> r.hasAction(strings[16]));
		if (nearest != null && nearest.distanceTo(local) <= 8)
		{
			nearest.interact(strings[4]);
			return true;
		}

		TileObject namedObject = TileObjects.getNearest(r ->
				r.getName().equals(strings[14]) && r.hasAction(strings[15]));
		if (namedObject != null)
		{
			namedObject.interact(strings[5]);
			return true;
		}

		if (Inventory.contains(strings[6]))
		{
			Item first = Inventory.getFirst(strings[7]);
			TileObject target = TileObjects.getNearest(strings[8]);

			if (first != null && target != null)
			{
				first.useOn(target);
				return true;
			}

			return false;
		}

		if (Inventory.getCount(strings[9]) >= 3)
		{
			List<Item> items = Inventory.getAll(strings[10]);
			Item item = items.get(0);
			Item otherItem = items.get(1);

			if (item != null && otherItem != null)
			{
				item.useOn(otherItem);
				return true;
			}
			return false;
		}

		TileObject rope = TileObjects.getNearest(r ->
				r.getName().equals(strings[12]) && r.hasAction(strings[13]));

		if (rope != null)
		{
			rope.interact(strings[11]);
			return true;
		}

		return false;
	}

	private static String decryptCipher(String data, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");

			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String data, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] charArray = data.toCharArray();
		int length = charArray.length;
		for (int i = 0; i < length; ++i)
		{
			char c = charArray[i];
			stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(stringBuilder);
	}

	// Decodes the task's string table once at class load
	private static void initStrings()
	{
		strings = new String[17];

		strings[0] = decryptCipher("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decryptXor("", "");
		strings[3] = decryptXor("", "");
		strings[4] = decryptXor("", "");
		strings[5] = decryptDes("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptCipher("", "");
		strings[8] = decryptXor("", "");
		strings[9] = decryptXor("", "");
		strings[10] = decryptDes("", "");
		strings[11] = decryptXor("", "");
		strings[12] = decryptDes("", "");
		strings[13] = decryptXor("", "");
		strings[14] = decryptXor("", "");
		strings[15] = decryptXor("", "");
		strings[16] = decryptXor("", "");
	}

	static
	{
		initStrings();
	}
}
