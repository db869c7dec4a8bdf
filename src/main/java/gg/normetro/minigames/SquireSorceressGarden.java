package gg.normetro.minigames;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.minigames.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;

import minigame.sorceressgarden.juice.BankingTask;
import minigame.sorceressgarden.juice.JuiceTurnInTask;
import minigame.sorceressgarden.juice.JuiceMakingTask;
import minigame.sorceressgarden.juice.SorceressGardenTask;

@PluginDescriptor(
		name = "Squire Sorceress Garden",
		description = "Easy XP",
		enabledByDefault = false
)
@SquireUtil
public class SquireSorceressGarden extends SquirePlugin {

	public void setPollenCount(final int pollenCount) { this.pollenCount = pollenCount; }

	// Decrypts a Base64 DES string, keyed by the first 8 bytes of the key's MD5 hash
	private static String decryptString(String encrypted, final String key) {
		try {
			final byte[] keyHash = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(keyHash, SquireSorceressGarden.intTable[20]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(SquireSorceressGarden.intTable[3], secretKeySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Provides
	SquireSorceressGardenConfig provideConfig(final ConfigManager configManager) {
		return configManager.getConfig(SquireSorceressGardenConfig.class);
	}

	public int getStemCount() { return this.stemCount; }

	public void setNectarCount(final int nectarCount) { this.nectarCount = nectarCount; }

	private static void initStringTable() {
		SquireSorceressGarden.stringTable = new String[intTable[2]];
		SquireSorceressGarden.stringTable[intTable[1]] = decryptString("jMlgTMGWeCs=", "djDve");
	}

	public void setPetalCount(final int petalCount) { this.petalCount = petalCount; }

	public int getPetalCount() { return this.petalCount; }

	protected Class<?>[] tasks() {
		return new Class<?>[] { BankingTask.class, SorceressGardenTask.class,
				JuiceMakingTask.class, JuiceTurnInTask.class };
	}

	public int getLeafCount() { return leafCount; }

	public void setThornCount(final int thornCount) { this.thornCount = thornCount; }

	public int getMatchCount() { return matchCount; }

	protected void onStop() {
		overlayManager.remove(infoBox);
		this.setBonusCount(intTable[1]);
	}

	public int getBerryCount() { return berryCount; }

	public int getSproutCount() { return sproutCount; }

	public void setMatchCount(final int matchCount) { this.matchCount = matchCount; }

	@Subscribe
	public void onInventoryChanged(final InventoryChanged inventoryChanged) {
		if (inventoryChanged.getChangeType() == ChangeType.ITEM_ADDED) {
			final int[] matchingItems = { SquireSorceressGarden.intTable[9], SquireSorceressGarden.intTable[10], SquireSorceressGarden.intTable[11], SquireSorceressGarden.intTable[12], SquireSorceressGarden.intTable[13], SquireSorceressGarden.intTable[15], SquireSorceressGarden.intTable[17], SquireSorceressGarden.intTable[19], SquireSorceressGarden.intTable[21], SquireSorceressGarden.intTable[23], SquireSorceressGarden.intTable[25] };
			final int itemId = inventoryChanged.getItemId();
			if (itemId == SquireSorceressGarden.intTable[26]) {
				this.setBonusCount(this.getBonusCount() + SquireSorceressGarden.intTable[2]);
			}
			if (IntStream.of(matchingItems).anyMatch(n -> {
				final int matched;
				if (n == itemId) {
					matched = SquireSorceressGarden.intTable[2];
				}
				else {
					matched = SquireSorceressGarden.intTable[1];
				}
				return (matched & 0x1) != 0;
			})) {
				this.setMatchCount(this.getMatchCount() + SquireSorceressGarden.intTable[2]);
			}
			switch (inventoryChanged.getItemId()) {
				case 249: {
					this.setSproutCount(this.getSproutCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 251: {
					this.setSeedCount(this.getSeedCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 253: {
					this.setPetalCount(this.getPetalCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 255: {
					this.setLeafCount(this.getLeafCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 257: {
					this.setBerryCount(this.getBerryCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 259: {
					this.setRootCount(this.getRootCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 261: {
					this.setStemCount(this.getStemCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 263: {
					this.setNectarCount(this.getNectarCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 265: {
					this.setPollenCount(this.getPollenCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 2481: {
					this.setSapCount(this.getSapCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
				case 267: {
					this.setThornCount(this.getThornCount() + SquireSorceressGarden.intTable[2]);
					break;
				}
			}
		}
	}

	public int getRootCount() { return rootCount; }

	public void setSeedCount(final int seedCount) { this.seedCount = seedCount; }

	public int getBonusCount() { return this.bonusCount; }

	public void setStemCount(final int stemCount) { this.stemCount = stemCount; }

	protected void onStart() {
		overlayManager.add(infoBox);
	}

	@Subscribe
	public void onXpDrop(final XpDropEvent xpDropEvent) {
		if (xpDropEvent.getSkill() == Skill.THIEVING) {
			final WorldPoint worldPoint = new WorldPoint(SquireSorceressGarden.intTable[5], SquireSorceressGarden.intTable[6], SquireSorceressGarden.intTable[1]);
			final int[] objectIds = new int[SquireSorceressGarden.intTable[2]];
			objectIds[SquireSorceressGarden.intTable[1]] = SquireSorceressGarden.intTable[7];
			final TileObject tileObject = TileObjects.getAt(worldPoint, objectIds).stream().findFirst().orElse(null);
			if (tileObject != null) {
				tileObject.interact(SquireSorceressGarden.stringTable[SquireSorceressGarden.intTable[1]]);
			}
		}
	}

	public void setBerryCount(final int berryCount) { this.berryCount = berryCount; }

	public int getSapCount() { return sapCount; }

	public int getNectarCount() { return nectarCount; }

	public void setSapCount(final int sapCount) { this.sapCount = sapCount; }

	public void setLeafCount(final int leafCount) { this.leafCount = leafCount; }

	public void setRootCount(final int rootCount) { this.rootCount = rootCount; }

	public void setSproutCount(final int sproutCount) { this.sproutCount = sproutCount; }

	public int getThornCount() { return thornCount; }

	public void setBonusCount(final int bonusCount) { this.bonusCount = bonusCount; }

	// Constant pool: indices, array sizes, world coordinates, object and item ids
	private static void initIntTable() {
		SquireSorceressGarden.intTable = new int[27];
		SquireSorceressGarden.intTable[0] = (0x76 ^ 0x5E ^ (0x8F ^ 0xA3));
		SquireSorceressGarden.intTable[1] = ((0x5 ^ 0x23 ^ (0x74 ^ 0x68)) & (0xF2 ^ 0xA5 ^ (0x53 ^ 0x3E) ^ -(0 ^ 1)));
		SquireSorceressGarden.intTable[2] = (0 ^ 1);
		SquireSorceressGarden.intTable[3] = (2);
		SquireSorceressGarden.intTable[4] = (3);
		SquireSorceressGarden.intTable[5] = (-(~0xC10 & 0x5F33) & (~0x0 & 0x5FE6));
		SquireSorceressGarden.intTable[6] = (~0x3380 & 0x3FDF);
		SquireSorceressGarden.intTable[7] = (~0x4780 & 0x6FF3);
		SquireSorceressGarden.intTable[8] = (0xDA ^ 0x90 ^ (0x6A ^ 0x2B));
		SquireSorceressGarden.intTable[9] = (249);
		SquireSorceressGarden.intTable[10] = (251);
		SquireSorceressGarden.intTable[11] = (253);
		SquireSorceressGarden.intTable[12] = (255);
		SquireSorceressGarden.intTable[13] = (-(~0x950 & 0x6BFD) & (~0x0 & 0x63AF));
		SquireSorceressGarden.intTable[14] = (5);
		SquireSorceressGarden.intTable[15] = (-(~0x6820 & 0x7C71) & (~0x4A88 & 0x5FDD));
		SquireSorceressGarden.intTable[16] = (6);
		SquireSorceressGarden.intTable[17] = (~0x309C & 0x319D);
		SquireSorceressGarden.intTable[18] = (7);
		SquireSorceressGarden.intTable[19] = (~0xED8 & 0xFDF);
		SquireSorceressGarden.intTable[20] = (8);
		SquireSorceressGarden.intTable[21] = (-(~0x4002 & 0x6E47) & (~0x1002 & 0x3F4F));
		SquireSorceressGarden.intTable[22] = (0x4F ^ 0x5D ^ (0x34 ^ 0x2F));
		SquireSorceressGarden.intTable[23] = (~0x500A & 0x59BB);
		SquireSorceressGarden.intTable[24] = (10);
		SquireSorceressGarden.intTable[25] = (-(~0x108 & 0x61ED) & (~0x0 & 0x61EF));
		SquireSorceressGarden.intTable[26] = (~0x14A0 & 0x3EFD);
	}

	public int getPollenCount() { return pollenCount; }

	public int getSeedCount() {
		return seedCount;
	}

	static {
		initIntTable();
		initStringTable();
	}

	private static int[] intTable;
	private static String[] stringTable;
	@Inject
	private InfoBox infoBox;
	@Inject
	private OverlayManager overlayManager;
	int leafCount;
	int stemCount;
	int petalCount;
	int nectarCount;
	int thornCount;
	int pollenCount;
	int bonusCount;
	int rootCount;
	int matchCount;
	int berryCount;
	int sapCount;
	int seedCount;
	int sproutCount;
}
