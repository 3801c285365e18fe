/*
 * On each broadcast, posts a notification announcing a new reward, and a tap on it opens
 * Splash_Activity. On Android 8.0 and later it first registers the notification channel, then uses
 * a channel-bound builder with an immutable pending intent. Older devices use the channel-less
 * builder with FLAG_UPDATE_CURRENT.
 */
package com.rentanex.network;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.resource.Api26Impl;

public class RewardAlarmReceiver extends BroadcastReceiver {
    // for reward notification

    private static final String CHANNEL_ID2 = "RewardActive";
    /**
     * The same id on every post means a new reward notification replaces any earlier one still
     * showing, rather than adding another.
     */
    private static final Integer NOTIFICATION_ID2 = 200;

    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();

        NotificationCompat.Builder mBuilder = null;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = new Intent(context, Splash_Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist before posting on Android 8.0 and later; re-creating an
            // existing channel with the same id does not add a second one, so repeating this on
            // every broadcast is fine.
            mNotificationManager.createNotificationChannel(Api26Impl.rewardActiveChannel());

            PendingIntent intent2 = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);

            mBuilder =
                    new NotificationCompat.Builder(context, CHANNEL_ID2)
                            .setSmallIcon(R.drawable.comet_icon)
                            .setContentTitle("Don't Miss")
                            .setContentText("\uD83C\uDF81 New Reward is Available Now! \uD83D\uDC46\uD83C\uDFFB Click to Collect")
                            .setWhen(when)
                            .setAutoCancel(true)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setContentIntent(intent2);
        } else {
            // FLAG_UPDATE_CURRENT refreshes an existing matching pending intent rather than
            // creating another.
            PendingIntent intent2 = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.comet_icon)
                            .setContentTitle("Don't Miss")
                            .setContentText("\uD83C\uDF81 New Reward is Available Now! \uD83D\uDC46\uD83C\uDFFB Click to Collect")
                            .setWhen(when)
                            .setAutoCancel(true)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setContentIntent(intent2);
        }

        // mBuilder is assigned on both branches, so build never runs on null here.
        mNotificationManager.notify(NOTIFICATION_ID2, mBuilder.build());
    }
}
