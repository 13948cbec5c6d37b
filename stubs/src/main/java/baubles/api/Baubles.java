// Stand-in for Baubles' mod class.
package baubles.api;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "baubles")
public class Baubles {}
