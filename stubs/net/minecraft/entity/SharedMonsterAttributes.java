// Stands in for Minecraft's shared attributes: the max-health one.
package net.minecraft.entity;

public class SharedMonsterAttributes {
    /**
     * A plain string here; Minecraft uses an attribute object.
     */
    public static final String field_111267_a = "generic.maxHealth";
}
