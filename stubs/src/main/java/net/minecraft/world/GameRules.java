// Stand-in for Minecraft's GameRules.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {

    /**
     * Only keepInventory is preset, unlike Minecraft's full rule set.
     */
    private final Map<String, String> rules = new HashMap<>(Map.of("keepInventory", "false"));

    public boolean func_82766_b(String name) { return Boolean.parseBoolean(rules.get(name)); }
    public void setOrCreateGameRule(String name, String value) { rules.put(name, value); }
}
