// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.e;

public class s_2 {

    public static void c(s_2 a) {}
}
