/*
 * Places torches from the player's inventory when the player stands somewhere dim on solid,
 * non-liquid ground, and reports at startup whether ExtraBotany's Bottled Flame class carries the
 * Patched marker. tick checks light, the block below and liquids, then walks the inventory and
 * picks stacks whose translation key holds torch as a separate word. For each one, canPlace
 * decides whether placing is allowed, and then the item is used as if held in the off hand. The
 * off-hand slot holds the torch stack only for that one use and is then restored. reportPatched
 * stands apart and only logs.
 */
package io.github.velranex.greatestsoup.fixes.extrabotany;

import io.github.velranex.greatestsoup.GreatestSoup;

import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;

/**
 * Places torches from the player's inventory where the player stands in the dark, by using
 * each torch item from the off hand.
 */
public final class BottledFlameTorches {

    /** Every patched class wears this interface. */
    public interface Patched {}

    /** Matches "torch" or "Torch" as a separate word in an item's translation key. */
    private static final Pattern TORCH =
            Pattern.compile("(?:(?:(?:[A-Z-_.:]|^)torch)|(?:(?:[a-z-_.:]|^)Torch))(?:[A-Z-_.:]|$)");

    private BottledFlameTorches() {}

    public static void tick(EntityPlayer player) {
        World world = player.field_70170_p;
        BlockPos pos = player.func_180425_c();
        // Returns at once unless the brightness at the player's position is below 0.25, so torches
        // go down only in dim spots.
        if (world.func_175724_o(pos) >= 0.25F) return;

        IBlockState at = world.func_180495_p(pos);
        IBlockState below = world.func_180495_p(pos.func_177977_b());
        // Air underneath leaves nothing to stand a torch on.
        if (below.func_177230_c() == Blocks.field_150350_a) return;

        // No torches in or above liquids.
        if (at.func_177230_c() instanceof BlockFluidClassic || below.func_177230_c() instanceof BlockFluidClassic
                || at.func_185904_a() == Material.field_151586_h || below.func_185904_a() == Material.field_151586_h
                || at.func_185904_a() == Material.field_151587_i || below.func_185904_a() == Material.field_151587_i) {
            return;
        }

        // Every slot is tried in turn, and the loop does not stop after a placement, so later
        // stacks still go through canPlace.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // Skips empty stacks and items whose translation key lacks a separate torch word; a
            // key such as "tile.torch" passes, because a dot comes before the word and the string
            // ends after it.
            if (stack.func_190926_b() || !TORCH.matcher(stack.func_77973_b().func_77658_a()).find()) continue;
            if (!canPlace(world, pos, stack, player)) continue;

            // Keeps the off-hand stack so it can be put back after the use.
            ItemStack offhand = player.field_71071_by.field_184439_c.get(0);
            // The torch stack object itself goes into the off-hand slot, so the item's use acts on
            // that same stack.
            player.field_71071_by.field_184439_c.set(0, stack);
            try {
                // Uses the item on the player's own position, facing UP, with zero hit offsets.
                stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.OFF_HAND, EnumFacing.UP, 0f, 0f, 0f);
            } finally {
                // Runs even when the use throws, so the off hand always gets its old stack back.
                player.field_71071_by.field_184439_c.set(0, offhand);
            }
        }
    }

    /**
     * Non-block items are let through, and their own use decides the outcome; for block items it
     * picks a target, then requires that the player may edit it and that the world accepts the
     * block there facing up.
     */
    private static boolean canPlace(World world, BlockPos pos, ItemStack stack, EntityPlayer player) {
        if (!(stack.func_77973_b() instanceof ItemBlock)) return true;
        Block block = ((ItemBlock) stack.func_77973_b()).func_179223_d();
        // A replaceable block at the player's feet, such as air, is the target itself; otherwise
        // the block below is used.
        BlockPos target = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)
                ? pos : pos.func_177977_b();
        return player.func_175151_a(target, EnumFacing.UP, stack)
                && world.func_190527_a(block, target, false, EnumFacing.UP, null);
    }

    /**
     * Logs at info when the Bottled Flame class carries the marker, and at warn otherwise, which
     * includes ExtraBotany being absent or the class failing to link.
     */
    public static void reportPatched() {
        boolean patched;
        try {
            // Look the class up without initialising it and check for the marker interface.
            Class<?> flame = Class.forName(
                    "com.meteor.extrabotany.common.item.equipment.bauble.ItemBottledFlame", false,
                    BottledFlameTorches.class.getClassLoader());
            patched = Patched.class.isAssignableFrom(flame);
        } catch (ClassNotFoundException | LinkageError e) {
            patched = false;
        }
        if (patched) {
            GreatestSoup.LOGGER.info("ExtraBotany: Bottled Flame places torches quietly");
        } else {
            GreatestSoup.LOGGER.warn("ExtraBotany: Bottled Flame not patched (needs MixinBooter), it keeps rustling in the dark");
        }
    }
}
