// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2;

public class an {

    public static class a_2 {
    }

    public static class e_2 {
    }
}
