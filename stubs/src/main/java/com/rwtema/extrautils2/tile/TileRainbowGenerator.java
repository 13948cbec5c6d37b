// Stand-in for Extra Utilities 2's Rainbow Generator: 25 000 000 RF a tick to what it powers.
package com.rwtema.extrautils2.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.energy.IEnergyStorage;

public class TileRainbowGenerator extends TileEntity {

    /** What the generator powers. */
    public IEnergyStorage powered;

    public void func_73660_a() {
        if (powered != null) powered.receiveEnergy(25000000, false);
    }

    public boolean onBlockActivated(EntityPlayer player) {
        player.sendMessage("Rainbow Generator: " + String.valueOf(25000000) + " RF/t");
        return true;
    }
}
