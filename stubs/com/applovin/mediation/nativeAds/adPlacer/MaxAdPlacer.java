// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {

    public static void c(MaxAdPlacer a) {}

    public static void a(MaxAdPlacer a, int b, Collection c) {}
}
