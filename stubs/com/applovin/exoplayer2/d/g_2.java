// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.d;

public class g_2 {

    public static class a_2 {

        public static void c(a_2 a, g_2 b, int c) {}

        public static void e(a_2 a, g_2 b, Exception c) {}
    }
}
