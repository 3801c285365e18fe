// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class n {

    public static class a_2 {

        public static void d(a_2 a, v_2 b, h_2 c) {}
    }
}
