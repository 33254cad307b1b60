// Stands in for FML's config screen entry: what a user's edit of it needs.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
    String getName();

    Object get();

    void set(Object value);
}
