// Stands in for Forge's config file: categories of typed, commented properties in a plain text form.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed;

    /**
     * Forge's constructor already reads the file; here nothing is read until load() is called.
     */
    public Configuration(File file) { this.file = file; }

    /** Reads "category {", "# comment", "T:key=value" and "}" lines. */
    public void load() {
        if (!file.exists()) return;
        try {
            ConfigCategory category = null;
            String comment = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                    comment = null;
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && eq > 2) {
                    String key = line.substring(2, eq);
                    category.put(key, new Property(key, line.charAt(0), line.substring(eq + 1), comment));
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Forge resets a stored value that does not parse as a number to the default; this stub keeps
     * it, so getDouble or getInt on it can throw later.
     */
    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, 'D', String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, 'I', String.valueOf(defaultValue), comment);
    }

    private Property get(String category, String key, char type, String defaultValue, String comment) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        if (p == null) {
            p = new Property(key, type, defaultValue, comment);
            cat.put(key, p);
            changed = true;
        }
        p.comment = comment;
        return p;
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        List<String> lines = new ArrayList<>();
        for (ConfigCategory cat : categories.values()) {
            lines.add(cat.name + " {");
            for (Property p : cat.values()) {
                if (p.comment != null) lines.add("    # " + p.comment);
                lines.add("    " + p.type + ":" + p.name + "=" + p.value);
            }
            lines.add("}");
            lines.add("");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
            changed = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
