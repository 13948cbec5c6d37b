// Stand-in for Minecraft's Blocks, the few that are used.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {

    public static final Block field_150350_a = new Block(Material.AIR);
    public static final Block STONE = new Block(Material.ROCK);
    public static final Block WATER = new Block(Material.field_151586_h);
    public static final Block LAVA = new Block(Material.field_151587_i);
    public static final Block TORCH = new Block(Material.CIRCUITS);
}
