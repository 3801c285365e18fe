// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {

    public static Object c(Task a) {
        return null;
    }

    public static Object d(Task a) {
        return null;
    }
}
