// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.b;

import com.applovin.impl.sdk.ad.e_2;

public class b {

    public static void e(b a, e_2 b, Runnable c) {}
}
