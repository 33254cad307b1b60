// Stands in for Minecraft's texture manager: a bound texture must be in the resources.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) {
        String file = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(file) == null) {
            // Minecraft binds a missing-texture instead.
            throw new IllegalStateException("Texture not found: " + file);
        }
        bound = texture;
    }
}
