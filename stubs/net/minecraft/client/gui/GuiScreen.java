// Stands in for Minecraft's screen: only the close hook.
package net.minecraft.client.gui;

public class GuiScreen {
    public void func_146281_b() {}
}
