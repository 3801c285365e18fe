// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.d;

public class g_2 {

    public static void a(g_2 a) {}
}
