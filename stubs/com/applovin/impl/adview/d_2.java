// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.adview;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class d_2 {

    public static void b(i_2 a, AppLovinPostbackListener b, n c) {}
}
