// Stand-in for Minecraft's InventoryCrafting.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {

    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        super(width * height);
        this.eventHandler = eventHandler;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        super.func_70299_a(slot, stack);
        eventHandler.func_75130_a(this);
    }
}
