// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {

    public static Object a(UnclosedAdDetector a) {
        return null;
    }
}
