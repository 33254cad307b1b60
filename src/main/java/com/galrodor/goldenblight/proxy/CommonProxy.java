package com.galrodor.goldenblight.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Proxy for code that runs on both client and server.
 * Client-only code (such as rendering) goes in ClientProxy.
 */
public class CommonProxy {

    /**
     * ClientProxy overrides this without calling super, so code here runs only on the server side.
     */
    public void init(FMLInitializationEvent event) {
        // Register anything needed on both server and client here
    }
}
