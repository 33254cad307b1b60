// Stands in for Forge's config property: a typed value with its comment.
package net.minecraftforge.common.config;

public class Property {
    final String name;
    final char type;
    String value;
    String comment;

    Property(String name, char type, String value, String comment) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.comment = comment;
    }

    public String getName() { return name; }

    public String getString() { return value; }

    public void set(String value) { this.value = value; }

    /**
     * Forge falls back to the default when the value won't parse; here, as in getInt, a
     * NumberFormatException is thrown.
     */
    public double getDouble() { return Double.parseDouble(value); }

    public int getInt() { return Integer.parseInt(value); }
}
