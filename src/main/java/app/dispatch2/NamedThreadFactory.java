/*
 * Creates threads numbered from a per-factory counter, with the name pattern chosen by kind: kinds
 * 0 and 1 pass the name to the Thread constructor, and any other kind renames the thread after
 * creating it.
 */
package app.dispatch2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final AtomicInteger counter;

    public NamedThreadFactory(int kind) {
        this.kind = kind;

        // Kind 2 counts from 0 and all others from 1, so first names are
        // firebase-installations-executor-1, ModernAsyncTask #1 and arch_disk_io_0; kind 3 gives
        // arch_disk_io_1.
        switch (kind) {
            case 0: case 1: default:
                counter = new AtomicInteger(1);
                break;
            case 2:
                counter = new AtomicInteger();
                break;
        }
    }

    @Override
    public Thread newThread(Runnable target) {
        String name;
        switch (kind) {
            case 0:
                name = String.format("firebase-installations-executor-%d", counter.getAndIncrement());
                return new Thread(target, name);
            case 1:
                name = "ModernAsyncTask #" + counter.getAndIncrement();
                return new Thread(target, name);
            default:
                Thread t = new Thread(target);
                t.setName("arch_disk_io_" + counter.getAndIncrement());
                return t;
        }
    }
}
