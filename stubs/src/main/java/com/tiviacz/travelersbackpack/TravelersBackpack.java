// Stand-in for Traveler's Backpack's mod class.
package com.tiviacz.travelersbackpack;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "travelersbackpack")
public class TravelersBackpack {}
