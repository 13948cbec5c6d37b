// Stand-in for Thaumic Energistics' mod class.
package thaumicenergistics;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "thaumicenergistics")
public class ThaumicEnergistics {}
