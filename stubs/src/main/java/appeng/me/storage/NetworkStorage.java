// Stand-in for an AE2 network's item storage, holding at most a number of items.
package appeng.me.storage;

import java.util.ArrayList;
import java.util.List;

import appeng.api.networking.security.IActionSource;
import appeng.api.storage.IItemList;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

import net.minecraftforge.items.ItemHandlerHelper;

public class NetworkStorage implements IMEMonitor<IAEItemStack> {

    private final long capacity;
    private final List<IAEItemStack> stored = new ArrayList<>();

    public NetworkStorage(long capacity) { this.capacity = capacity; }
    @Override public IItemList<IAEItemStack> getStorageList() { return this::find; }

    private IAEItemStack find(IAEItemStack like) {
        for (IAEItemStack stack : stored) {
            if (ItemHandlerHelper.canItemStacksStack(stack.getDefinition(), like.getDefinition())) return stack;
        }
        return null;
    }

    /**
     * Always stores what fits; AE2's injectItems also takes an Actionable mode that can merely
     * simulate, which this stub lacks.
     */
    @Override
    public IAEItemStack injectItems(IAEItemStack input, IActionSource source) {
        long room = capacity - stored.stream().mapToLong(IAEItemStack::getStackSize).sum();
        long moved = Math.min(room, input.getStackSize());
        IAEItemStack there = find(input);
        if (there != null) {
            there.setStackSize(there.getStackSize() + moved);
        } else if (moved > 0) {
            stored.add(input.copy().setStackSize(moved));
        }
        return moved == input.getStackSize() ? null : input.copy().setStackSize(input.getStackSize() - moved);
    }

    @Override
    public IAEItemStack extractItems(IAEItemStack request, IActionSource source) {
        IAEItemStack there = find(request);
        if (there == null) return null;
        long moved = Math.min(there.getStackSize(), request.getStackSize());
        there.setStackSize(there.getStackSize() - moved);
        if (there.getStackSize() == 0) stored.remove(there);
        return request.copy().setStackSize(moved);
    }
}
