// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public class ImageLoader {

    public static void a(String a, ImageLoader b, Function1 c) {}
}
