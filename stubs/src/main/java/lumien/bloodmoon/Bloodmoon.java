// Stand-in for Bloodmoon's mod class.
package lumien.bloodmoon;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "bloodmoon")
public class Bloodmoon {}
