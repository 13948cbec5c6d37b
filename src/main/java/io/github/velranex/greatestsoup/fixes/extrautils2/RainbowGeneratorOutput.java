package io.github.velranex.greatestsoup.fixes.extrautils2;

import io.github.velranex.greatestsoup.GreatestSoup;
import io.github.velranex.greatestsoup.GreatestSoupConfig;

/**
 * The RF per tick a Rainbow Generator sends, either the original amount or the configured
 * one.
 */
public final class RainbowGeneratorOutput {

    /**
     * Used both when the config override is off and in the unpatched warning.
     */
    public static final int ORIGINAL = 25_000_000;

    /** Every patched class wears this interface. */
    public interface Patched {}

    private RainbowGeneratorOutput() {}

    /**
     * Returns the configured value only while changeRainbowGeneratorOutput is on; the value itself
     * is not range-checked here.
     */
    public static int perTick() {
        GreatestSoupConfig.ExtraUtilities2 config = GreatestSoupConfig.extraUtilities2;
        return config.changeRainbowGeneratorOutput ? config.rainbowGeneratorOutput : ORIGINAL;
    }

    /**
     * The info line reports the live per-tick value, while the warning always shows ORIGINAL.
     */
    public static void reportPatched() {
        boolean patched;
        try {
            // Look the class up without initialising it and check for the marker interface.
            Class<?> generator = Class.forName(
                    "com.rwtema.extrautils2.tile.TileRainbowGenerator", false,
                    RainbowGeneratorOutput.class.getClassLoader());
            patched = Patched.class.isAssignableFrom(generator);
        } catch (ClassNotFoundException | LinkageError e) {
            patched = false;
        }
        if (patched) {
            GreatestSoup.LOGGER.info("Extra Utilities 2: Rainbow Generator sends {} RF per tick", perTick());
        } else {
            GreatestSoup.LOGGER.warn("Extra Utilities 2: Rainbow Generator not patched (needs MixinBooter), it sends {} RF per tick", ORIGINAL);
        }
    }
}
