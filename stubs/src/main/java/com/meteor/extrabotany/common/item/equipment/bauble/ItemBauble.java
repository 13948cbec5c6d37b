// Stand-in for ExtraBotany's ItemBauble, the base of its baubles.
package com.meteor.extrabotany.common.item.equipment.bauble;

import baubles.api.IBauble;

import net.minecraft.item.Item;

public abstract class ItemBauble extends Item implements IBauble {

    protected ItemBauble(String name) {
        super(name);
        setMaxStackSize(1);
    }
}
