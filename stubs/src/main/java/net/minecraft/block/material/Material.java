// Stand-in for Minecraft's Material.
package net.minecraft.block.material;

public class Material {

    public static final Material AIR = new Material(true);
    public static final Material ROCK = new Material(false);
    public static final Material CIRCUITS = new Material(false);
    /** Water. */
    public static final Material field_151586_h = new Material(true);
    /** Lava. */
    public static final Material field_151587_i = new Material(true);
    private final boolean replaceable;

    public Material(boolean replaceable) { this.replaceable = replaceable; }
    public boolean isReplaceable() { return replaceable; }
}
