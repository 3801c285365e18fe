/*
 * Checks the app's notification paths without starting any screen: broadcasts to the two alarm
 * receivers, and the Firebase messaging service fed RemoteMessage objects built from bundles. Each
 * posted notification is fetched by id from Robolectric's shadow NotificationManager through
 * posted. That helper also asserts that the notification's channel exists and which activity its
 * content intent starts.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its shadow records what the receivers and the service posted.
     */
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The broadcasts of the alarms that Home_Fragment sets reach the manifest's receivers; each posts to its channel and opens the splash. */
    @Test
    public void alarmsPostTheirNotifications() {
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        context.sendBroadcast(new Intent(context, RewardAlarmReceiver.class));
        // Broadcasts are delivered on the main looper, so it is drained before any notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The ids 100 and 200 and the channel names are the ones the receivers post under; posted
        // fails if nothing is posted under that id.
        Notification ended = posted(100, "MiningEnd", Splash_Activity.class);
        assertEquals("Orbit Miner", ended.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your mining session has ended! Click to start New session", ended.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Notification reward = posted(200, "RewardActive", Splash_Activity.class);
        assertEquals("Don't Miss", reward.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(reward.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("New Reward is Available Now!"));
    }

    /** A data-only message shows nothing; one with a notification is posted in the custom layout and opens MainActivity. */
    @Test
    public void pushMessagePostsItsNotification() {
        FirebaseMessageReceiver service = Robolectric.setupService(FirebaseMessageReceiver.class);
        Bundle data = new Bundle();
        data.putString("type", "data");
        // This bundle has only a custom key and no notification part, so nothing may be posted.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(manager).size());

        // RemoteMessage finds a notification payload through the gcm.notification keys, so the
        // same bundle now carries a title and a body.
        data.putString("gcm.notification.title", "Mining");
        data.putString("gcm.notification.body", "Start a new session");
        service.onMessageReceived(new RemoteMessage(data));
        // The custom layout is inflated from contentView so its title and message views can be
        // read; the service posts under id 0.
        View view = posted(0, "notification_channel", MainActivity.class).contentView.apply(context, null);
        assertEquals("Mining", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Start a new session", ((TextView) view.findViewById(R.id.message)).getText().toString());
    }

    /**
     * Asserts that the notification under id sits on the named channel, that the channel was
     * created and that its content intent targets opens. It returns the notification for further
     * checks.
     */
    private Notification posted(int id, String channel, Class<?> opens) {
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals(channel, notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(channel));
        // The PendingIntent's shadow keeps the Intent it was made from, so its target component
        // can be read.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return notification;
    }
}
