// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class f_2 {

    public static void f(f_2 a, h_2 b, AppLovinPostbackListener c) {}
}
