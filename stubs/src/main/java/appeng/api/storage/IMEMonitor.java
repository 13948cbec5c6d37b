// Stand-in for AE2's IMEMonitor.
package appeng.api.storage;

import appeng.api.networking.security.IActionSource;

public interface IMEMonitor<T> {

    IItemList<T> getStorageList();

    /** Returns what did not fit, or null. */
    T injectItems(T input, IActionSource source);

    /** Returns what was taken, or null. */
    T extractItems(T request, IActionSource source);
}
