// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p_2 {

    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b {
        void invoke(Object listener, m_2 flags);
    }

    public static void b(CopyOnWriteArraySet a, int b, a_2 c) {}
}
