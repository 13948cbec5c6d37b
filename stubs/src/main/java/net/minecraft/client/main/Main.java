// Stand-in for Minecraft's client main: creates the client and its renderers, then loads the mods.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Loader;

public class Main {

    public static void main(String[] args) throws Exception {
        new Minecraft();
        Loader.loadMods();
    }
}
