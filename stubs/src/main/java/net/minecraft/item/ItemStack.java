// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private final int metadata;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int metadata) {
        this.item = item;
        this.count = count;
        this.metadata = metadata;
    }

    public ItemStack(NBTTagCompound nbt) {
        this(Item.REGISTRY.get(nbt.func_74779_i("id")), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_150297_b("tag", 10)) tag = nbt.func_74775_l("tag").func_74737_b();
    }

    /**
     * Unlike Minecraft, damage outside -32768 to 65535 does not make the stack empty.
     */
    public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190917_f(int amount) { count += amount; }
    public void func_190918_g(int amount) { count -= amount; }
    public int func_77976_d() { return item == null ? 64 : item.getItemStackLimit(); }
    public int func_77952_i() { return metadata; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, metadata);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", item == null ? "air" : item.getRegistryName());
        // Count and Damage are written as ints, where Minecraft writes a byte and a short.
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", metadata);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    /** Crafting statistics are not kept in the stand-in. */
    public void func_77980_a(World world, EntityPlayer player, int amount) {}
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return capability.getFrom(item); }

    @Override
    public String toString() { return func_190916_E() + "x" + (item == null ? "air" : item.func_77658_a()) + "@" + metadata; }
}
