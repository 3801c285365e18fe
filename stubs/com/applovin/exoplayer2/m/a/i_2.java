// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.m.a;

public class i_2 {

    public static void a(i_2 a) {}
}
