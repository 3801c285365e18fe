// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.nativeAds.a;

public class c_2 {

    public static void a(c_2 a) {}
}
