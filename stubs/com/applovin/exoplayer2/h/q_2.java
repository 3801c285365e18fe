// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.h;

public class q_2 {

    public static class a_2 {

        public static void d(a_2 a, q_2 b, m_2 c) {}
    }
}
