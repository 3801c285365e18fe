// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {

    public static String a(Context a) {
        return null;
    }

    public static String b(Context a) {
        return null;
    }

    public static String c(Context a) {
        return null;
    }

    public static String d(Context a) {
        return null;
    }
}
