// Stand-in for Forge's Capability: here an item offers a capability by implementing its interface.
package net.minecraftforge.common.capabilities;

public class Capability<T> {

    private final Class<T> type;

    public Capability(Class<T> type) { this.type = type; }
    public T getFrom(Object holder) { return type.isInstance(holder) ? type.cast(holder) : null; }
}
