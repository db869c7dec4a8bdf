package minigame.sorceressgarden.juice;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Completing Minigame")
public class SorceressGardenTask extends Task
{

	private final SquireSorceressGardenConfig config;

	private static final WorldPoint gardenPoint = new WorldPoint(2916, 5489, 0);

	private static final int objectId = 12943;

	private static final int MIN_RUN_ENERGY = 25;

	@Inject
	public SorceressGardenTask(SquireSorceressGardenConfig config)
	{
		this.config = config;
	}

	private boolean shouldStopTask()
	{
		return !(!Inventory.isFull() && !Bank.isOpen() && Movement.shouldWalk() && this.config.botActivity() == BotActivity.MINIGAME);
	}

	public boolean run()
	{
		if (shouldStopTask())
		{
			return false;
		}
		enableRun();
		TileObject object = findNearestObject();
		if (!Movement.shouldWalk())
		{
			return false;
		}
		if (object != null && isInteractable(object))
		{
			interactWithHerb();
			return true;
		}
		return Movement.walkTo(gardenPoint);
	}

	private TileObject findNearestObject()
	{
		return TileObjects.getNearest(objectId);
	}

	private boolean isInteractable(TileObject object)
	{
		return Reachable.isInteractable(object);
	}

	private void walkToGarden()
	{
		Movement.walkTo(gardenPoint);
	}

	private void interactWithHerb()
	{
		if (this.config.pickHerbs())
		{
			TileObject nearest = TileObjects.getNearest(x -> x.getName().equals(HERB_OBJECT_NAME) && x.hasAction(HERB_REQUIRED_ACTION));
			if (nearest == null)
			{
				return;
			}
			nearest.interact(HERB_INTERACT_ACTION);
		}
		else
		{
			TileObject object = findNearestObject();
			if (object == null)
			{
				return;
			}
			object.interact(OBJECT_INTERACT_ACTION);
		}
	}

	private void enableRun()
	{
		if (!Movement.isRunEnabled() && Movement.getRunEnergy() >= MIN_RUN_ENERGY)
		{
			Movement.toggleRun();
		}
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String decodeXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int j = 0;
		for (int i = 0, len = encoded.toCharArray().length; i < len; i++, j++)
		{
			sb.append((char) (encoded.toCharArray()[i] ^ keyChars[j % keyChars.length]));
		}
		return String.valueOf(sb);
	}

	// DES-decrypts Base64 text with a key made from the first 8 bytes of the MD5 of the given key.
	private static String decryptDes(String encrypted, String key)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key2);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}


	private static final String HERB_INTERACT_ACTION;

	private static final String OBJECT_INTERACT_ACTION;

	private static final String HERB_OBJECT_NAME;

	private static final String HERB_REQUIRED_ACTION;

	static
	{
		HERB_INTERACT_ACTION = decryptDes("GggEC1LUn20=", "nkNnD");
		OBJECT_INTERACT_ACTION = decodeXor("JycsJXQxPDonLQ==", "wNONY");
		HERB_OBJECT_NAME = decryptDes("tp3qlMu2e80=", "TSLAf");
		HERB_REQUIRED_ACTION = decodeXor("JgIMEQ==", "vkozq");
	}
}
