/*
 * Registers the grave layout handler on the Forge event bus in pre-initialization when tombstone
 * is loaded. In post-initialization it asks each fix whose target mod is loaded to report itself.
 * On the client it then installs the arrow layer replacement and, when hbm is loaded, the assembly
 * machine renderer wrapper. Each mod-specific call sits behind Loader.isModLoaded, so nothing is
 * done for a mod that is absent. The startup test expects the log lines in exactly the order these
 * calls run.
 */
package io.github.velranex.greatestsoup;

import io.github.velranex.greatestsoup.fixes.bloodmoon.BloodmoonMoonColor;
import io.github.velranex.greatestsoup.fixes.extrabotany.BottledFlameTorches;
import io.github.velranex.greatestsoup.fixes.extrautils2.RainbowGeneratorOutput;
import io.github.velranex.greatestsoup.fixes.hbm.AssemblerRendererInstaller;
import io.github.velranex.greatestsoup.fixes.minecraft.ArrowLayerInstaller;
import io.github.velranex.greatestsoup.fixes.thaumicenergistics.ArcaneTerminalCrafting;
import io.github.velranex.greatestsoup.fixes.tombstone.GraveLayoutHandler;
import io.github.velranex.greatestsoup.fixes.tombstone.GraveRestorer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point. The mixins are queued by {@link io.github.velranex.greatestsoup.mixin.GreatestSoupMixinLoader};
 * here the grave handler is registered, each fix reports whether it was patched, and the client renderers are
 * swapped once they exist.
 */
@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class GreatestSoup {

    /**
     * GameHost attaches its appender to the logger of this same name, so every line logged here is
     * what the startup test compares.
     */
    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_ID);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registered only with tombstone present, and in preInit, so the handler is on the bus
        // before any world or grave exists.
        if (Loader.isModLoaded("tombstone")) {
            MinecraftForge.EVENT_BUS.register(new GraveLayoutHandler());
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (Loader.isModLoaded("thaumicenergistics")) {
            ArcaneTerminalCrafting.reportPatched();
        }
        if (Loader.isModLoaded("tombstone")) {
            GraveRestorer.reportPatched();
        }
        if (Loader.isModLoaded("extrabotany")) {
            BottledFlameTorches.reportPatched();
        }
        if (Loader.isModLoaded("extrautils2")) {
            RainbowGeneratorOutput.reportPatched();
        }
        // Renderers exist only on the client side, so the renderer installs and the Bloodmoon
        // report (its patched class is the client handler) are skipped on a dedicated server.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            if (Loader.isModLoaded("bloodmoon")) {
                BloodmoonMoonColor.reportPatched();
            }
            // Needs no mod check because it works on vanilla's arrow layer. A second call finds
            // nothing left to replace and reports 0 renderers.
            ArrowLayerInstaller.install();
            if (Loader.isModLoaded("hbm")) {
                AssemblerRendererInstaller.install();
            }
        }
    }
}
