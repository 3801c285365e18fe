// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class i_2 {

    public static void c(i_2 a, e_2 b, Activity c) {}
}
