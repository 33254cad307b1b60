// Stands in for Forge's config screen entry over a category or a property.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) { this(category, null); }

    public ConfigElement(Property property) { this(null, property); }

    private ConfigElement(ConfigCategory category, Property property) {
        this.category = category;
        this.property = property;
    }

    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<>();
        for (Property p : category.values()) children.add(new ConfigElement(p));
        return children;
    }

    @Override public String getName() { return property != null ? property.name : category.name; }

    @Override public Object get() { return property.value; }

    @Override public void set(Object value) { property.set(String.valueOf(value)); }
}
