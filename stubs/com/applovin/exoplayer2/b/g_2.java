// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class g_2 {

    public static class a_2 {

        public static void g(a_2 a, v_2 b, h_2 c) {}
    }
}
