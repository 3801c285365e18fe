// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.a;

import android.view.View;
import java.util.List;

public class b {

    public static void e(b a, String b, Runnable c) {}

    public static void a(b a, View b, List c) {}
}
