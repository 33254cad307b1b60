// Stands in for Minecraft's attribute of one entity: its base value.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    double func_111125_b();

    void func_111128_a(double value);
}
