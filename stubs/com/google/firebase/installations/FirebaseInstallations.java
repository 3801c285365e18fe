// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

public class FirebaseInstallations {

    public static Object a(FirebaseInstallations a) {
        return null;
    }

    public static void b(FirebaseInstallations a, boolean b) {}

    public static void c(FirebaseInstallations a, boolean b) {}

    public static void d(FirebaseInstallations a) {}

    public static Object e(FirebaseApp a) {
        return null;
    }
}
