// Stand-in for Minecraft's NBTTagList.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();

    @Override public byte func_74732_a() { return 9; }
    int getTagType() { return tags.isEmpty() ? 0 : tags.get(0).func_74732_a(); }

    /**
     * Accepts a tag of any type, where Minecraft skips one that differs from the list's type.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }
    public int func_74745_c() { return tags.size(); }
    public NBTBase func_179238_g(int index) { return tags.get(index); }

    public NBTTagCompound func_150305_b(int index) {
        return index < tags.size() && tags.get(index) instanceof NBTTagCompound compound ? compound : new NBTTagCompound();
    }

    public NBTBase func_74744_a(int index) { return tags.remove(index); }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.tags.add(tag.func_74737_b()));
        return copy;
    }

    @Override public boolean equals(Object other) { return other instanceof NBTTagList list && tags.equals(list.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
