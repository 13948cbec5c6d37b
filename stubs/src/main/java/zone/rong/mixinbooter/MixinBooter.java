// Stand-in for MixinBooter on LaunchWrapper: a java agent that boots Mixin, queues the late mixin configs and transforms game classes as they load.
package zone.rong.mixinbooter;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Loader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinBooter {

    /** Libraries, the JDK and the host itself are never game classes. */
    private static final Pattern LIBRARIES = Pattern.compile(
            "(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|org/apache|org/junit|org/opentest4j|org/apiguardian|zone/rong)/.*");

    private MixinBooter() {}

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        // Fixed to client here; on LaunchWrapper, Mixin works out the side itself.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String name : Loader.LATE_MIXIN_LOADERS) {
            ILateMixinLoader loader = (ILateMixinLoader) Class.forName(name).getDeclaredConstructor().newInstance();
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) Mixins.addConfiguration(config);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || LIBRARIES.matcher(name).matches()) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws, so a patch that fails to apply is shown here.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
