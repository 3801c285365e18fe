/*
 * Runs a GPS start or stop event on the executor that GpsStatusTransport posted it to. It first
 * checks by identity that the transport still uses that executor.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Posted by GpsStatusTransport for start and stop events, with the executor that was current when posted.
 */
public final class GpsStatusEventRunnable implements Runnable  {
    /**
     * GpsStatusTransport posts 0 for start and 1 for stop. Any non-zero value is handled as a
     * stop.
     */
    public final int eventType;
    public final GpsStatusTransport transport;
    /**
     * The executor read when the event was posted. It is compared by reference with
     * transport.executor when the runnable runs.
     */
    public final Executor executor;

    public GpsStatusEventRunnable(GpsStatusTransport transport, Executor executor, int eventType)
    {
       this.eventType = eventType;
       this.transport = transport;
       this.executor = executor;
   }

    @Override
    public final void run() {
        // 0 reports a start, any other value a stop; skipped once the executor has changed
        switch (eventType) 
        {
            case 0:
                // Delivers only while transport.executor is still the captured one. If it was
                // cleared or replaced in between, the event is dropped.
                if (transport.executor == executor) {
                    transport.callback.onStarted();
                }
                break;
            default:
                // The same check as for a start. For example, a stop posted to executor E is
                // dropped if transport.executor is null or a different executor by the time it
                // runs.
                if (transport.executor == executor) {
                    transport.callback.onStopped();
                }
        }
    }
}
