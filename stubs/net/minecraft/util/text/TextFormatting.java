// Stands in for Minecraft's chat formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GOLD('6'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }

    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
