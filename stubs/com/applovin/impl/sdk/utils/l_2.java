// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.applovin.impl.sdk.n;

public class l_2 {

    public static void d(n a, Bitmap b, ImageView c) {}

    public static void f(String a, n b, ImageView c) {}
}
