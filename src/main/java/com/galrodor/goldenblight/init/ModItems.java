/*
 * Creates the golden blight star item and connects it to Forge's item registry and model events,
 * which find the static handlers through the class-level subscriber annotation. register must run
 * before the item registry event fires, because both handlers read GOLDEN_BLIGHT_STAR and it stays
 * null until then.
 */
package com.galrodor.goldenblight.init;

import com.galrodor.goldenblight.item.ItemGoldenBlightStar;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "goldenblight")
public class ModItems {

    public static ItemGoldenBlightStar GOLDEN_BLIGHT_STAR;

    public static void register() {
        GOLDEN_BLIGHT_STAR = new ItemGoldenBlightStar();
    }

    // ── These handle item registry and model registration ──────────────────
    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(GOLDEN_BLIGHT_STAR);
    }

    /**
     * Client-only, because model loading happens only on the client; metadata 0 points to the
     * inventory variant of the model named after the item's registry name.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // This tells Minecraft how to display the item in inventory and in the world
        ModelLoader.setCustomModelResourceLocation(
                GOLDEN_BLIGHT_STAR,
                0,
                new ModelResourceLocation(
                        GOLDEN_BLIGHT_STAR.getRegistryName(),
                        "inventory"
                )
        );
    }
}
