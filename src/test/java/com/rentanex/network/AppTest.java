/*
 * Base for the app's Robolectric tests. Each test gets its own backend server, started before it
 * and stopped after it, and shares the application context. waitFor polls a condition while
 * running main-looper tasks, and nextStarted builds on it to catch a started activity. logIn
 * writes the preferences and database rows that a logged-in user has.
 */
package com.rentanex.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs each test against a fresh backend stand-in, with the waits that Volley's main-looper answers need. */
public abstract class AppTest {
    protected BackendServer server;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds; fails after 15 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each idle, so a condition that already holds returns at
        // once. Otherwise the timeout is checked, queued tasks run, and the thread sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next activity that the given one starts. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda. getNextStartedActivity hands
        // each intent out only once, so it must be kept when first seen.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences(Login_Activity.PREFS_NAME, 0);
    }

    /** The preferences and rows that Login_Activity leaves for a logged-in user. */
    protected DatabaseHelper logIn(BackendServer.User user) {
        // commit writes synchronously, so activities built right after this see the logged-in
        // state.
        prefs().edit().putBoolean("hasLoggedIn", true).putString("UserEmail", user.email)
                .putString("UserReferralCode", user.username).putString("UserFullName", user.fullName)
                .putInt("UserId", user.id).putString("apikey", user.apikey).commit();
        DatabaseHelper db = new DatabaseHelper(context);
        db.addNewUser(user.id, user.fullName, user.email, "Null", user.username, user.dateCreated, "null",
                "icon_pro_avtar6", 1, 7890, user.referrer == null ? "" : user.referrer, "1");
        db.addCoinBalance(user.id, user.balance, user.lastUpdate, user.referralLastUpdate);
        return db;
    }
}
