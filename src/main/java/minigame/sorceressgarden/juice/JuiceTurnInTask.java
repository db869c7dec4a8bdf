package minigame.sorceressgarden.juice;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning In Juice")
public class JuiceTurnInTask extends Task
{

    private static int[] constants;
    private final SquireSorceressGardenConfig config;
    private static String[] strings;
    
    private static void initConstants() {
        (constants = new int[8])[0] = (0x5E ^ 0x1D) & ~(0xB3 ^ 0xEC);
        JuiceTurnInTask.constants[1] = " ".length();
        JuiceTurnInTask.constants[2] = -(~0x4140 & 0x51DF) & (~0x4100 & 0x7BFF);
        JuiceTurnInTask.constants[3] = -(~0x6492 & 0x77B3) & (~0x2000 & 0x3FF7);
        JuiceTurnInTask.constants[4] = ~0x6390 & 0x6FFE;
        JuiceTurnInTask.constants[5] = 0x5a ^ 0x72;
        JuiceTurnInTask.constants[6] = "  ".length();
        JuiceTurnInTask.constants[7] = "   ".length();
    }
    
    private static void initStrings() {
        (strings = new String[JuiceTurnInTask.constants[7]])[JuiceTurnInTask.constants[0]] = decryptBlowfish("", "");
        JuiceTurnInTask.strings[JuiceTurnInTask.constants[1]] = decryptBlowfish("", "");
        JuiceTurnInTask.strings[JuiceTurnInTask.constants[6]] = decryptBlowfish("", "");
    }
    
    @Inject
    public JuiceTurnInTask(final SquireSorceressGardenConfig config) {
        this.config = config;
    }
    
    @Override
	public boolean run() {
        if (this.config.botActivity() != BotActivity.EXCHANGE) {
            return JuiceTurnInTask.constants[0] != 0;
        }
        if (this.hasJuice()) {
            return this.useOnNearestNpc();
        }
        return this.fetchFromBank();
    }
    
    private boolean hasJuice() {
        return Inventory.contains(JuiceTurnInTask.constants[2]);
    }
    
    private boolean useOnNearestNpc() {
        final NPC nearest = NPCs.getNearest(JuiceTurnInTask.strings[JuiceTurnInTask.constants[0]]);
        if (nearest != null) {
            if ((Movement.getRunEnergy() <= JuiceTurnInTask.constants[5]) && Inventory.contains(this::matchesName)) {
                Inventory.getFirst(this::matchesName).interact(JuiceTurnInTask.strings[JuiceTurnInTask.constants[1]]);
            }
            Inventory.getFirst(JuiceTurnInTask.constants[2]).useOn(nearest);
            return JuiceTurnInTask.constants[1] != 0;
        }
        Movement.walk(new WorldPoint(JuiceTurnInTask.constants[3], JuiceTurnInTask.constants[4], JuiceTurnInTask.constants[0]));
        return JuiceTurnInTask.constants[1] != 0;
    }
    
    private boolean fetchFromBank() {
        if (!Bank.isOpen()) {
            Bank.open();
            return JuiceTurnInTask.constants[1] != 0;
        }
        if ((Movement.getRunEnergy() > JuiceTurnInTask.constants[5]) || Inventory.contains(this::matchesName)) {
            Bank.withdrawAll(JuiceTurnInTask.constants[2], Bank.WithdrawMode.ITEM);
            return JuiceTurnInTask.constants[1] != 0;
        }
        Bank.withdraw(this::matchesName, JuiceTurnInTask.constants[1], Bank.WithdrawMode.ITEM);
        return JuiceTurnInTask.constants[1] != 0;
    }
    
    private boolean matchesName(final Item item) {
        return item.getName().toLowerCase().contains(JuiceTurnInTask.strings[JuiceTurnInTask.constants[6]]);
    }
    
    // Decodes an encrypted string constant with a Blowfish key derived from the MD5 of the second argument.
    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(JuiceTurnInTask.constants[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initConstants();
        initStrings();
    }
}
