package minigame.sorceressgarden.juice;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Making Juice")
public class JuiceMakingTask extends Task
{

    private static int[] constants;
    private final SquireSorceressGardenConfig config;
    
    private static void initConstants() {
        (constants = new int[9])[0] = (0xae ^ 0x9d) & ~(0x9c ^ 0xaf);
        JuiceMakingTask.constants[1] = " ".length();
        JuiceMakingTask.constants[2] = -(~0x2204 & 0x7687) & (~0x20 & 0x7eff);
        JuiceMakingTask.constants[3] = "  ".length();
        JuiceMakingTask.constants[4] = ~0x2000 & 0x277f;
        JuiceMakingTask.constants[5] = 80 + 114 - 78 + 117;
        JuiceMakingTask.constants[6] = -(~0x28b0 & 0x69b1) & (~0x140a & 0x7f6b);
        JuiceMakingTask.constants[7] = 0xd5 ^ 0x8b ^ (0x22 ^ 0x75);
        JuiceMakingTask.constants[8] = 13 + 30 - -35 + 55 ^ 23 + 65 - 0 + 57;
    }
    
    @Inject
    public JuiceMakingTask(final SquireSorceressGardenConfig config) {
        this.config = config;
    }
    
    @Override
	public boolean run() {
        if (this.config.botActivity() != BotActivity.MAKE) {
            return JuiceMakingTask.constants[0] != 0;
        }
        if (this.canMakeJuice()) {
            this.useOnAllItems();
            return JuiceMakingTask.constants[1] != 0;
        }
        return this.handleBank();
    }
    
    private boolean handleBank() {
        if (Bank.isOpen()) {
            return this.bankIngredients();
        }
        Bank.open();
        return JuiceMakingTask.constants[1] != 0;
    }
    
    private boolean canMakeJuice() {
        return Inventory.contains(JuiceMakingTask.constants[2]) && Inventory.getCount(JuiceMakingTask.constants[2]) >= JuiceMakingTask.constants[3] && Inventory.contains(JuiceMakingTask.constants[4]) && Inventory.contains(JuiceMakingTask.constants[5]);
    }
    
    private void useOnAllItems() {
        final Item first = Inventory.getFirst(JuiceMakingTask.constants[5]);
        int i = JuiceMakingTask.constants[0];
        while (i < Inventory.getAll().size()) {
            final Item item = Inventory.getItem(i);
            if (item != null && item.getId() == JuiceMakingTask.constants[2]) {
                first.useOn(item);
            }
            ++i;
        }
    }
    
    private boolean bankIngredients() {
        if (Inventory.contains(JuiceMakingTask.constants[6])) {
            Bank.depositAll(JuiceMakingTask.constants[6]);
            return JuiceMakingTask.constants[1] != 0;
        }
        if (!Inventory.contains(JuiceMakingTask.constants[5])) {
            Bank.withdraw(JuiceMakingTask.constants[5], JuiceMakingTask.constants[1], Bank.WithdrawMode.ITEM);
            return JuiceMakingTask.constants[1] != 0;
        }
        if (!Inventory.contains(JuiceMakingTask.constants[4])) {
            Bank.withdraw(JuiceMakingTask.constants[4], JuiceMakingTask.constants[7], Bank.WithdrawMode.ITEM);
            return JuiceMakingTask.constants[1] != 0;
        }
        if (!Inventory.contains(JuiceMakingTask.constants[2])) {
            Bank.withdraw(JuiceMakingTask.constants[2], JuiceMakingTask.constants[8], Bank.WithdrawMode.ITEM);
            return JuiceMakingTask.constants[1] != 0;
        }
        return JuiceMakingTask.constants[0] != 0;
    }
    
    static {
        initConstants();
    }
}
