// Stand-in for Thaumic Energistics' AEUtil.
package thaumicenergistics.util;

import appeng.api.networking.security.IActionSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

public class AEUtil {

    public static IAEItemStack inventoryExtract(IAEItemStack request, IMEMonitor<IAEItemStack> monitor, IActionSource source) {
        return monitor.extractItems(request, source);
    }

    public static IAEItemStack inventoryInsert(IAEItemStack offer, IMEMonitor<IAEItemStack> monitor, IActionSource source) {
        return monitor.injectItems(offer, source);
    }
}
