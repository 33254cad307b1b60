// Stands in for SilentLib's client tick counter.
package net.silentchaos512.lib.event;

public class ClientTicks {
    /**
     * Nothing advances this count here, while SilentLib counts each client tick.
     */
    public static int ticksInGame;
}
