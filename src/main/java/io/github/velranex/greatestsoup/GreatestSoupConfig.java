package io.github.velranex.greatestsoup;

import io.github.velranex.greatestsoup.fixes.extrautils2.RainbowGeneratorOutput;

import net.minecraftforge.common.config.Config;

/**
 * The options, one category per fix, read by Forge from config/greatestsoup.cfg.
 */
@Config(modid = Tags.MOD_ID)
public final class GreatestSoupConfig {

    /**
     * One category per object. The fixes read these fields at run time and the tests write them
     * directly. Every fix is on by default except the Rainbow Generator output.
     */
    public static final Bloodmoon bloodmoon = new Bloodmoon();
    public static final ExtraBotany extraBotany = new ExtraBotany();
    public static final ExtraUtilities2 extraUtilities2 = new ExtraUtilities2();
    public static final Hbm hbm = new Hbm();
    public static final ThaumicEnergistics thaumicEnergistics = new ThaumicEnergistics();
    public static final Tombstone tombstone = new Tombstone();

    private GreatestSoupConfig() {}

    public static class Bloodmoon {

        /** Tint the red moon only on the client thread, the way it is drawn. */
        public boolean tintOnlyWhileRendering = true;
    }

    public static class ExtraBotany {

        /** The Bottled Flame places torches from the inventory instead of rustling in the dark. */
        public boolean quietBottledFlame = true;
    }

    public static class ExtraUtilities2 {

        /** Send rainbowGeneratorOutput instead of the Rainbow Generator's own 25 000 000 RF per tick. */
        public boolean changeRainbowGeneratorOutput = false;

        /**
         * Read only while changeRainbowGeneratorOutput is true. It starts at
         * RainbowGeneratorOutput.ORIGINAL, so turning the switch on without a new value sends the
         * same amount.
         */
        public int rainbowGeneratorOutput = RainbowGeneratorOutput.ORIGINAL;
    }

    public static class Hbm {

        /** Draw the assembly machine with the alpha test on, and the block its recipe makes on its plate. */
        public boolean fixAssemblerRendering = true;
    }

    public static class ThaumicEnergistics {

        /** The Arcane Terminal takes crystals only for recipes that need them. */
        public boolean arcaneTerminalCrystals = true;
    }

    public static class Tombstone {

        /** Graves give items back to the slots they were in when the player died. */
        public boolean restoreLayout = true;

        /** Who keeps a slot that is taken again by the time the grave is opened. */
        public InventoryPriority inventoryPriority = InventoryPriority.GRAVE;

        /**
         * Matters only when the slot is taken again by the time the grave is opened; GRAVE is the
         * default.
         */
        public enum InventoryPriority {
            /** The grave's item takes the slot; what was there is handed out after. */
            GRAVE,
            /** What is in the slot now stays; the grave's item is handed out. */
            INVENTORY
        }
    }
}
