// Stand-in for Thaumcraft's IArcaneWorkbench.
package thaumcraft.api.crafting;

public interface IArcaneWorkbench {}
