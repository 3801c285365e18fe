// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.HashMap;

public class Uploader {

    public static Object e(Uploader a, Iterable b) {
        return null;
    }

    public static Object h(Uploader a, HashMap b) {
        return null;
    }
}
