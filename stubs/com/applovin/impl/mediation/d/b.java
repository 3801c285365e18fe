// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.b.g_2;
import com.applovin.impl.mediation.b.h_2;

public class b {

    public static void a(b a, h_2 b, g_2.a_2 c) {}
}
