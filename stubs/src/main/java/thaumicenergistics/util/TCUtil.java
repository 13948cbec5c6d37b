// Stand-in for Thaumic Energistics' TCUtil.
package thaumicenergistics.util;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aura.AuraHelper;

public class TCUtil {

    public static Aspect getCrystalAspect(ItemStack stack) {
        return stack.func_77973_b() == ThaumcraftApiHelper.CRYSTAL && stack.func_77978_p() != null
                ? Aspect.getAspect(stack.func_77978_p().func_74779_i("Aspect")) : null;
    }

    /** Drains the vis from the aura where the terminal is; the upgrades do not change the amount here. */
    public static float drainVis(World world, BlockPos pos, float amount, int upgrades) {
        return AuraHelper.drainVis(world, pos, amount, false);
    }
}
