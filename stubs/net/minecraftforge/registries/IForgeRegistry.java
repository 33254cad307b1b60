// Stands in for Forge's registry, as the register event hands it on.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
    void register(T value);
}
