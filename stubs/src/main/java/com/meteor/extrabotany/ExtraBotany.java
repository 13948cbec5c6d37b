// Stand-in for ExtraBotany's mod class.
package com.meteor.extrabotany;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "extrabotany")
public class ExtraBotany {}
