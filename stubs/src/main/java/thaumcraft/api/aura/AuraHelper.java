// Stand-in for Thaumcraft's AuraHelper: the vis in the aura, one pool per world.
package thaumcraft.api.aura;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AuraHelper {

    private static final Map<World, Float> VIS = new WeakHashMap<>();

    /**
     * The position is ignored in this stub, unlike Thaumcraft, which keeps the aura per chunk.
     */
    public static float getVis(World world, BlockPos pos) { return VIS.getOrDefault(world, 0F); }
    public static void addVis(World world, BlockPos pos, float amount) { VIS.merge(world, amount, Float::sum); }

    public static float drainVis(World world, BlockPos pos, float amount, boolean simulate) {
        float drained = Math.min(amount, getVis(world, pos));
        if (!simulate) VIS.put(world, getVis(world, pos) - drained);
        return drained;
    }
}
