// Stand-in for Thaumcraft's ThaumcraftCapabilities.
package thaumcraft.api.capabilities;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class ThaumcraftCapabilities {

    private static final Map<EntityPlayer, Set<String>> KNOWN = new WeakHashMap<>();

    public static void learn(EntityPlayer player, String research) {
        KNOWN.computeIfAbsent(player, p -> new HashSet<>()).add(research);
    }

    public static boolean knowsResearch(EntityPlayer player, String... research) {
        return KNOWN.getOrDefault(player, Set.of()).containsAll(Set.of(research));
    }
}
