// Stand-in for ExtraBotany's Bottled Flame: a charm whose flame rustles while its wearer stands in the dark.
package com.meteor.extrabotany.common.item.equipment.bauble;

import baubles.api.BaubleType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemBottledFlame extends ItemBauble {

    public ItemBottledFlame() { super("bottledflame"); }
    @Override public BaubleType getBaubleType(ItemStack stack) { return BaubleType.CHARM; }

    @Override
    public void onWornTick(ItemStack stack, EntityLivingBase player) {
        super.onWornTick(stack, player);
        if (player.field_70170_p.func_175724_o(player.func_180425_c()) < 0.25F) {
            player.field_70170_p.playSound(player.func_180425_c(), "extrabotany:bottledflame.rustle");
        }
    }
}
