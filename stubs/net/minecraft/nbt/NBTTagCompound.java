// Stands in for Minecraft's NBT compound: boolean and string tags by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<>();

    public void func_74757_a(String key, boolean value) { tags.put(key, value); }

    public boolean func_74767_n(String key) { return Boolean.TRUE.equals(tags.get(key)); }

    public void func_74778_a(String key, String value) { tags.put(key, value); }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }
}
