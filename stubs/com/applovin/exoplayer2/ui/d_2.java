// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.ui;

public class d_2 {

    public static void b(d_2 a) {}
}
