// Stands in for Forge's config category: its properties by key, in file order.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

public class ConfigCategory extends LinkedHashMap<String, Property> {
    final String name;

    ConfigCategory(String name) { this.name = name; }
}
