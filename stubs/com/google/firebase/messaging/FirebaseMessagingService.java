// Stand-in for Firebase Cloud Messaging (a push service that can't run here): the service a push message is
// handed to, a real android.app.Service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * This stub gives null, while the real service returns a binder from onBind.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
