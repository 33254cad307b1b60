/*
 * Registers the golden blight fire entity with Forge and binds it to its renderer. register covers
 * both sides, while registerRenderers is client-only and is called from ClientProxy.init, since it
 * is stripped from dedicated server builds.
 */
package com.galrodor.goldenblight.init;

import com.galrodor.goldenblight.GoldenBlightMod;
import com.galrodor.goldenblight.client.render.RenderGoldenBlightFire;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModEntities {

    public static void register() {
        // Uses entity id 0 within this mod, tracks the entity for players up to 64 blocks away,
        // sends updates every tick and includes velocity so clients can move it smoothly.
        EntityRegistry.registerModEntity(
                new ResourceLocation("goldenblight", "goldenblightfire"),
                EntityGoldenBlightFire.class,
                "goldenblightfire",
                0,
                GoldenBlightMod.instance,
                64, 1, true
        );
    }

    @SideOnly(Side.CLIENT)
    public static void registerRenderers() {
        RenderingRegistry.registerEntityRenderingHandler(
                EntityGoldenBlightFire.class,
                new IRenderFactory<EntityGoldenBlightFire>() {
                    @Override
                    public Render<? super EntityGoldenBlightFire> createRenderFor(RenderManager manager) {
                        return new RenderGoldenBlightFire(manager);
                    }
                }
        );
    }
}
