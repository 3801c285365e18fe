// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal;

import kotlin.Lazy;

public class VungleInternal {

    public static Object a(Lazy a) {
        return null;
    }
}
