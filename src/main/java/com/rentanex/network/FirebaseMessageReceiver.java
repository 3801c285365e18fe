/*
 * Turns incoming push messages that carry a notification payload into a system notification with a
 * custom layout, and tapping it reopens MainActivity. onMessageReceived takes the title and body.
 * showNotification builds the tap intent and the builder, and from Android O on it also registers
 * the channel before posting.
 */
package com.rentanex.network;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh"})
public class FirebaseMessageReceiver extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "notification_channel";
    // Used both as the PendingIntent request code and as the notification id, so each new message
    // replaces the one already shown instead of stacking.
    private static final int NOTIFICATION_ID = 0;

    // Fills the title, message and icon views of the notification layout and returns them; the
    // system inflates these views later in its own process.
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
        return remoteViews;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and are dropped here without any display.
        if (remoteMessage.getNotification() != null) {
            this.showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire once. Newer Android releases require a mutability
        // flag, which FLAG_IMMUTABLE supplies.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        // setContent replaces the standard layout, so title and message appear only through the
        // custom views.
        mBuilder.setContent(getCustomDesign(title, message));

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and posting to CHANNEL_ID there needs the channel created
        // first. Creating an existing channel again does not change its importance or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
