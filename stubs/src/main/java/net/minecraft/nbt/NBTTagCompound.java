// Stand-in for Minecraft's NBTTagCompound.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    /** Each value is an Integer, a String or an NBTBase. */
    private final Map<String, Object> values = new HashMap<>();

    @Override public byte func_74732_a() { return 10; }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74778_a(String key, String value) { values.put(key, value); }
    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }
    public int func_74762_e(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public String func_74779_i(String key) { return values.get(key) instanceof String value ? value : ""; }

    public NBTTagCompound func_74775_l(String key) {
        return values.get(key) instanceof NBTTagCompound value ? value : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        return values.get(key) instanceof NBTTagList list && (list.func_74745_c() == 0 || list.getTagType() == type)
                ? list : new NBTTagList();
    }

    /** 3 is an int, 8 a string, 99 any number. */
    public boolean func_150297_b(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof NBTBase tag ? tag.func_74732_a() : value instanceof Integer ? 3 : value instanceof String ? 8 : 0;
        // A missing key never matches here, where Minecraft matches it against type 0.
        return id != 0 && (id == type || type == 99 && id == 3);
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((key, value) -> copy.values.put(key, value instanceof NBTBase tag ? tag.func_74737_b() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof NBTTagCompound compound && values.equals(compound.values); }
    @Override public int hashCode() { return values.hashCode(); }
}
