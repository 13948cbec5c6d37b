// Stand-in for Extra Utilities 2's mod class.
package com.rwtema.extrautils2;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "extrautils2")
public class ExtraUtils2 {}
