// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.adview;

public class AppLovinFullscreenActivity {

    public static void a(AppLovinFullscreenActivity a) {}
}
