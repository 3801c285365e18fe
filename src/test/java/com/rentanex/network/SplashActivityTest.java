package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** A logged-in user (preferences and rows as login leaves them) is synced, then sent to MainActivity. */
    @Test
    public void loggedInUserIsSyncedAndSentHome() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            server.addUser("Ref", "ref@example.org", "pw", "refer", null);
            BackendServer.User user = server.addUser("Ann", "ann@example.org", "pw", "annie", "refer");
            server.addUser("Bob", "bob@example.org", "pw", "bobby", "annie");
            user.balance = 42.5;
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences(Login_Activity.PREFS_NAME, 0).edit().putBoolean("hasLoggedIn", true)
                    .putString("UserEmail", user.email).putString("UserReferralCode", user.username)
                    .putInt("UserId", user.id).putString("apikey", user.apikey).apply();
            DatabaseHelper db = new DatabaseHelper(context);
            db.addNewUser(user.id, "Ann", user.email, "Null", user.username, user.dateCreated, "null", "icon_pro_avtar6", 1, 7890, "refer", "1");
            db.addCoinBalance(user.id, 10.0, user.lastUpdate, user.referralLastUpdate);

            Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }

            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(42.5, db.getCoinBalance(user.id), 0);
            assertEquals("0.25", db.getBaseSpeed(1));
            assertEquals(1, db.readInactiveUser("annie").size());
            assertEquals(1, context.getSharedPreferences(Login_Activity.PREFS_NAME, 0).getInt("TotalMiners", 0));
        } finally {
            server.stop();
        }
    }
}
