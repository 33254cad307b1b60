// Stands in for Forge's base event: a cancel flag.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /**
     * Any event can be cancelled here, while Forge throws unless the event is cancelable.
     */
    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) { canceled = cancel; }
}
