// Stand-in for MixinBooter's ILateMixinLoader: a mod's mixin configs, queued once the mods are known.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {

    List<String> getMixinConfigs();
    boolean shouldMixinConfigQueue(String mixinConfig);
}
