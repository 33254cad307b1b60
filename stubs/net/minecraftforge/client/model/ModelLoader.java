// Stands in for Forge's model loader: keeps each item's model, which must be in the resources.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        String file = "assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json";
        // A missing model file throws here, unlike Forge.
        if (ModelLoader.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Model file not found: " + file);
        }
        MODELS.put(item, model);
    }
}
