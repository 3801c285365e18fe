package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

/**
 * Posted by q_2 to hand the location it got, or null, to the consumer on the executor.
 */
public final class i_2 implements Runnable  {
    public final int a;
    public final Consumer b;
    public final Location c;

    public i_2(Consumer consumer, Location location, int kind)
    {
       this.a = kind;
       this.b = consumer;
       this.c = location;
   }

    @Override
    public final void run() {
        b.accept(c);
    }
}
