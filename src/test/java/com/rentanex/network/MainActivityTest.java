/*
 * Starts MainActivity for a logged-in user and checks its start-up uploads, its response handlers,
 * the interstitial retry and the two-press exit. The handlers are static and take the activity, so
 * the test feeds them JSON directly. "ConfigUpdate" and "FirebaseToken" in the preferences are
 * time stamps written only after an accepted response, and the tests read them to tell accepted
 * responses from refused ones. MainActivity.AD_LOADED is static and outlives a test, so the ad
 * test sets it and the fake load failure back afterwards.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Registers a user, logs in with the shared helper and only then builds MainActivity, since
     * its start-up requests need a session.
     */
    private MainActivity start() {
        BackendServer.User user = server.addUser("Ann Lee", "ann@example.com", "secret12", "annlee", null);
        logIn(user);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** On start the push token goes to update_token and the news to SQLite; each upload is stamped. */
    @Test
    public void startUploadsTokenAndStoresNews() throws Exception {
        server.addNews("Halving", "one", "two", "three", "img");
        start();
        BackendServer.User user = server.users.get(0);
        // Both uploads are asynchronous; the test waits until the token has reached the server and
        // both stamps are written.
        waitFor(() -> user.token != null && prefs().getLong("ConfigUpdate", 0) > 0 && prefs().getLong("FirebaseToken", 0) > 0);
        // The token sent to update_token is the one kept in the "firebase_messaging" preferences.
        assertEquals(context.getSharedPreferences("firebase_messaging", 0).getString("token", null), user.token);
        DatabaseHelper db = new DatabaseHelper(context);
        assertEquals("Halving", db.readNewsTitle(1).get(0).getTitle());
        // The news row is looked up by its title, which shows that each content part is stored.
        assertEquals("two", db.getNewsContent2("Halving"));
    }

    /** Only status true with code 0 stamps a fetch; a false status shows a toast; a news row missing a field ends the loop. */
    @Test
    public void onlyStatusTrueCodeZeroStamps() throws Exception {
        long stamp = System.currentTimeMillis() - 60000;
        // Both stamps get a known value so any write by the handlers below would show as a change.
        prefs().edit().putLong("ConfigUpdate", stamp).putLong("FirebaseToken", stamp).commit();
        MainActivity activity = start();
        String row = "{\"id\":5,\"title\":\"Kept\",\"content1\":\"a\",\"content2\":\"b\",\"content3\":\"c\",\"date_created\":\"d\",\"image\":\"i\"}";
        // Code 1 is not accepted, so no stamp is written.
        MainActivity.onNewsDataResponse(activity, new JSONObject("{\"status\":true,\"code\":1,\"data\":[" + row + "]}"));
        MainActivity.onNewsDataResponse(activity, new JSONObject("{\"status\":false}"));
        assertEquals(context.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast());
        // Row 5 is stored again, then the row holding only an id ends the loop before any stamp is
        // written; the news count stays 1.
        MainActivity.onNewsDataResponse(activity, new JSONObject("{\"status\":true,\"code\":0,\"data\":[" + row + ",{\"id\":6}]}"));
        // A true status with code 2, or a false status with code 0, also leaves the token stamp
        // alone.
        MainActivity.onFirebaseTokenResponse(activity, "{\"status\":true,\"code\":2}");
        MainActivity.onFirebaseTokenResponse(activity, "{\"status\":false,\"code\":0}");
        assertEquals(stamp, prefs().getLong("ConfigUpdate", 0));
        assertEquals(stamp, prefs().getLong("FirebaseToken", 0));
        DatabaseHelper db = new DatabaseHelper(context);
        assertTrue(db.CheckNewsExistsOrNot(5));
        assertEquals(1, db.getNewsCount());
    }

    /** A failed interstitial load is retried two seconds later. */
    @Test
    public void interstitialRetriesAfterFailedLoad() {
        // Reset first because the flag is static and may still be true from an earlier test.
        MainActivity.AD_LOADED = false;
        MaxInterstitialAd.setLoadFails(true);
        try {
            start();
            MaxInterstitialAd.setLoadFails(false);
            // At 1900 ms the retry has not run; the next 100 ms reach the two-second delay and the
            // load now succeeds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertFalse(MainActivity.AD_LOADED);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(MainActivity.AD_LOADED);
        } finally {
            // Put back even when an assertion fails, so later tests load ads normally.
            MaxInterstitialAd.setLoadFails(false);
        }
    }

    /** The first back press only asks for another; the second one within two seconds exits. */
    @Test
    public void doubleBackExits() {
        MainActivity activity = start();
        // The first press only shows the toast and keeps the activity open; the second one, made
        // at once, finishes it.
        activity.onBackPressed();
        assertEquals(context.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
