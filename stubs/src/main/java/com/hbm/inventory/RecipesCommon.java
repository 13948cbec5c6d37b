// Stand-in for HBM's RecipesCommon, with its ComparableStack.
package com.hbm.inventory;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class RecipesCommon {

    public static class ComparableStack {

        private final Item item;
        private final int stacksize;
        private final int meta;

        public ComparableStack(Item item, int stacksize, int meta) {
            this.item = item;
            this.stacksize = stacksize;
            this.meta = meta;
        }

        public ItemStack toStack() { return new ItemStack(item, stacksize, meta); }
    }
}
