// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.e;

public class f_2 {

    public static void a(f_2 a) {}
}
