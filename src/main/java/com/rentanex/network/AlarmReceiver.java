/*
 * Broadcast receiver that, when fired, posts a notification saying the mining session has ended;
 * tapping it opens Splash_Activity. On Android O and later it first registers the channel returned
 * by Api26Impl.miningEndChannel() and builds on CHANNEL_ID; older versions use the builder without
 * a channel. The notification always uses NOTIFICATION_ID, so a new one replaces the previous one
 * instead of stacking.
 */
package com.rentanex.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.resource.Api26Impl;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * One fixed id means only one session-ended notification is shown at a time; each broadcast
     * overwrites the last.
     */
    private static final Integer NOTIFICATION_ID = 100;

    /**
     * The builder posts on this id, so the notification shows only if the channel from
     * Api26Impl.miningEndChannel() has the same id.
     */
    private static final String CHANNEL_ID = "MiningEnd";

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(context,  Splash_Activity.class);
        // CLEAR_TOP brings an existing Splash_Activity to the top and closes the activities above
        // it, instead of stacking another copy.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = Api26Impl.miningEndChannel();
            // Creating a channel that already exists does not duplicate it, so calling this on
            // every broadcast is harmless.
            notificationManager.createNotificationChannel(channel);
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on, which falls within
            // this branch.
            PendingIntent p = PendingIntent.getActivity(context,0,intent1,PendingIntent.FLAG_IMMUTABLE);
            builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.co)
                    .setContentTitle("Orbit Miner")
                    .setContentText("Your mining session has ended! Click to start New session")
                    .setWhen(when)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setContentIntent(p);
        } else {

            // Before Android O there are no channels, so the channel-less builder is used with an
            // updatable PendingIntent.
            PendingIntent p = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.co)
                    .setContentTitle("Orbit Miner")
                    .setContentText("Your mining session has ended! Click to start New session")
                    .setWhen(when)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setContentIntent(p);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
