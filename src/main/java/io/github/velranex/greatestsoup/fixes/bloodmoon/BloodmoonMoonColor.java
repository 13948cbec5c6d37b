package io.github.velranex.greatestsoup.fixes.bloodmoon;

import io.github.velranex.greatestsoup.GreatestSoup;

/**
 * Reports whether Bloodmoon's client handler was patched to tint the moon only while
 * rendering.
 */
public final class BloodmoonMoonColor {

    /** Every patched class wears this interface. */
    public interface Patched {}

    private BloodmoonMoonColor() {}

    /**
     * Logs at info when the handler carries the marker, at warn when it does not or the class
     * cannot be loaded.
     */
    public static void reportPatched() {
        boolean patched;
        try {
            // Look the class up without initialising it and check for the marker interface.
            Class<?> handler = Class.forName(
                    "lumien.bloodmoon.client.ClientBloodmoonHandler", false,
                    BloodmoonMoonColor.class.getClassLoader());
            // The marker interface is how a patched class can be told apart without loading any of
            // its code.
            patched = Patched.class.isAssignableFrom(handler);
        } catch (ClassNotFoundException | LinkageError e) {
            // A missing class or a failure to link it is reported as unpatched rather than thrown.
            patched = false;
        }
        if (patched) {
            GreatestSoup.LOGGER.info("Bloodmoon: the red moon is tinted only while rendering");
        } else {
            GreatestSoup.LOGGER.warn("Bloodmoon: moon tint not patched (needs MixinBooter), a Blood Moon near flux can drop the connection");
        }
    }
}
