/*
 * Lists five late mixin configs for MixinBooter and decides, per config name, whether it is
 * queued. Each config is tied to one mod id and is queued only when Forge's Loader reports that
 * mod as loaded, so patches for a mod that is not installed are skipped.
 */
package io.github.velranex.greatestsoup.mixin;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.common.Loader;

import zone.rong.mixinbooter.ILateMixinLoader;

@SuppressWarnings("unused")
public class GreatestSoupMixinLoader implements ILateMixinLoader {

    /**
     * Each name is used both in the list from getMixinConfigs and in the matching branch of
     * shouldMixinConfigQueue.
     */
    private static final String THAUMIC_ENERGISTICS = "mixins.greatestsoup.thaumicenergistics.json";
    private static final String TOMBSTONE = "mixins.greatestsoup.tombstone.json";
    private static final String EXTRA_BOTANY = "mixins.greatestsoup.extrabotany.json";
    private static final String EXTRA_UTILITIES_2 = "mixins.greatestsoup.extrautils2.json";
    private static final String BLOODMOON = "mixins.greatestsoup.bloodmoon.json";

    @Override
    public List<String> getMixinConfigs() {
        return Arrays.asList(
                THAUMIC_ENERGISTICS,
                TOMBSTONE,
                EXTRA_BOTANY,
                EXTRA_UTILITIES_2,
                BLOODMOON);
    }

    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        if (THAUMIC_ENERGISTICS.equals(mixinConfig)) {
            return Loader.isModLoaded("thaumicenergistics");
        } else if (TOMBSTONE.equals(mixinConfig)) {
            return Loader.isModLoaded("tombstone");
        } else if (EXTRA_BOTANY.equals(mixinConfig)) {
            return Loader.isModLoaded("extrabotany");
        } else if (EXTRA_UTILITIES_2.equals(mixinConfig)) {
            return Loader.isModLoaded("extrautils2");
        } else if (BLOODMOON.equals(mixinConfig)) {
            return Loader.isModLoaded("bloodmoon");
        }
        // A config name that matches none of the branches above is queued no matter which mods are
        // present.
        return true;
    }
}
