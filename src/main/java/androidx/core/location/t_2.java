package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Posted by w_2 for start and stop events, with the executor that was current when posted.
 */
public final class t_2 implements Runnable  {
    public final int a;
    public final w_2 b;
    public final Executor c;

    public t_2(w_2 owner, Executor executor, int eventType)
    {
       this.a = eventType;
       this.b = owner;
       this.c = executor;
   }

    @Override
    public final void run() {
        // 0 reports a start, any other value a stop; skipped once the executor has changed
        switch (a) 
        {
            case 0:
                // Delivers only while b.c is still the captured executor. If it was cleared or
                // replaced in between, the event is dropped.
                if (b.c == c) {
                    b.b.onStarted();
                }
                break;
            default:
                if (b.c == c) {
                    b.b.onStopped();
                }
        }
    }
}
