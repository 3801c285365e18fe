// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.b;

public class g_2 {

    public static class a_2 {
    }
}
