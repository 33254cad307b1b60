/*
 * Client-side initialization: binds entity renderers and registers the client event handler on the
 * Forge event bus.
 */
package com.galrodor.goldenblight.proxy;

import com.galrodor.goldenblight.client.ClientEvents;
import com.galrodor.goldenblight.init.ModEntities;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        // Called here because registerRenderers exists only on the client side.
        ModEntities.registerRenderers();
        // Register the client-side event handler
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }
}
