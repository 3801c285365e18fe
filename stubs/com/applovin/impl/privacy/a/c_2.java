// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class c_2 {

    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }

    public static void a(c_2 a, Activity b, a_2 c) {}

    public static void b(c_2 a, a_2 b, com.applovin.impl.privacy.a.a_2 c) {}
}
