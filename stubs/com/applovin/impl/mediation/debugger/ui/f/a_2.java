// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.debugger.ui.f;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n;

public class a_2 {

    public static void a(a_2 a, n b, com.applovin.impl.mediation.debugger.ui.d.a_2 c, c_2 d) {}
}
