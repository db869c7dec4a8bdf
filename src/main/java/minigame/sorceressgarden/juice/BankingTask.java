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

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Banking")
public class BankingTask extends Task
{

    private final SquireSorceressGardenConfig config;
    private static int[] constants;
    private static String[] strings;
    
    private static void initConstants() {
        (constants = new int[4])[0] = (0x70 ^ 0x31) & ~(0xce ^ 0x8f);
        BankingTask.constants[1] = " ".length();
        BankingTask.constants[2] = "  ".length();
        BankingTask.constants[3] = 0xf5 ^ 0xab ^ (0x1f ^ 0x49);
    }
    
    private static void initStrings() {
        (strings = new String[BankingTask.constants[2]])[BankingTask.constants[0]] = decryptDes("Ue9hqo4x/B4=", "mZeZT");
        BankingTask.strings[BankingTask.constants[1]] = decryptBlowfish("1p3IPF5R3Cc=", "XjYvJ");
    }
    
    // Decodes an encrypted string constant with a DES key derived from the MD5 of the second argument.
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), BankingTask.constants[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BankingTask.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decodes an encrypted string constant with a Blowfish key derived from the MD5 of the second argument.
    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(BankingTask.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    @Inject
    public BankingTask(final SquireSorceressGardenConfig config) {
        this.config = config;
    }
    
    @Override
	public boolean run() {
        if (this.config.botActivity() != BotActivity.MINIGAME) {
            return BankingTask.constants[0] != 0;
        }
        if (!this.shouldBank()) {
            return BankingTask.constants[0] != 0;
        }
        if (Bank.isOpen()) {
            return this.bankInventory();
        }
        return this.openBank();
    }
    
    private boolean shouldBank() {
        if (Inventory.isFull() || Bank.isOpen()) {
            return BankingTask.constants[1] != 0;
        }
        return BankingTask.constants[0] != 0;
    }
    
    private boolean openBank() {
        if (BankLocation.AL_KHARID_BANK.getArea().contains(Players.getLocal())) {
            Bank.open();
            return BankingTask.constants[1] != 0;
        }
        Movement.walkTo(BankLocation.AL_KHARID_BANK.getArea());
        return BankingTask.constants[1] != 0;
    }
    
    private boolean bankInventory() {
        if (Inventory.isFull()) {
            Bank.depositInventory();
            return BankingTask.constants[1] != 0;
        }
        if (this.config.useStaminas()) {
            return this.withdrawStamina();
        }
        Bank.close();
        return BankingTask.constants[1] != 0;
    }
    
    private boolean withdrawStamina() {
        if (Inventory.contains(item -> item.getName().toLowerCase().contains(BankingTask.strings[BankingTask.constants[1]]))) {
            Bank.close();
            return BankingTask.constants[1] != 0;
        }
        Bank.withdraw(item -> item.getName().toLowerCase().contains(BankingTask.strings[BankingTask.constants[0]]), this.config.stamAmount(), Bank.WithdrawMode.ITEM);
        return BankingTask.constants[1] != 0;
    }
    
    static {
        initConstants();
        initStrings();
    }
}
