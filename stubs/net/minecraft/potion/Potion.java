// Stands in for Minecraft's potion: registered by name.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

    /**
     * Registers itself on creation, unlike Minecraft's potion.
     */
    public Potion(String name) { field_188414_b.put(new ResourceLocation(name), this); }
}
