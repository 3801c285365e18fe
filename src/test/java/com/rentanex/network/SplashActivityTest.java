/*
 * Starts Splash_Activity against the local backend in several situations: a fresh install, a
 * logged-in user whose sync fails, a newer store version, and a logged-in user whose sync
 * succeeds. It checks where the splash sends the user and what it writes into preferences and the
 * local database. Dialogs are read from Robolectric's record of the latest one shown. That is why
 * syncFailing resets the record before each new splash.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    /** A fresh install starts at the manifest's launcher, which stores the settings and sends the user to the login options. */
    @Test
    public void newUserIsSentToLoginOptions() throws Exception {
        // The launch intent comes from the merged manifest, so this also checks that
        // Splash_Activity is the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();

        assertEquals(LoginOptions_Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The backend starts with 5 for this key, so the value shows the settings were fetched and
        // stored.
        assertEquals("5", context.getSharedPreferences("AppSettings", 0).getString("s_collect_reward_amount", null));
    }

    /** A failed sync asks to continue (home) or exit; a newer store version asks to update and goes nowhere. */
    @Test
    public void syncFailureAndUpdateDialogs() throws Exception {
        logIn(server.addUser("Ann", "ann@example.org", "pw", "annie", null));
        // With every user gone, the logged-in email is unknown to the backend and the sync fails.
        server.users.clear();
        Splash_Activity splash = syncFailing();
        // The positive button continues to MainActivity; the negative one below exits by finishing
        // the splash.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        splash = syncFailing();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(splash::isFinishing);

        // One above the app's BuildConfig.VERSION_CODE, so the store version counts as newer.
        server.settings.put("s_version_code", String.valueOf(BuildConfig.VERSION_CODE + 1));
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The update dialog is a framework AlertDialog, so ShadowAlertDialog finds it, unlike the
        // androidx dialog that dialog() reads.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        update.findViewById(R.id.btnOk).performClick();
        // btnOk opens the store with ACTION_VIEW; btnCancel then finishes the splash without
        // starting anything else.
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
        update.findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A logged-in user (preferences and rows as login leaves them) is synced, then sent to MainActivity. */
    @Test
    public void loggedInUserIsSyncedAndSentHome() throws Exception {
        // A chain of referrals: Ref referred Ann and Ann referred Bob, so Ann has one referral,
        // who has never mined.
        server.addUser("Ref", "ref@example.org", "pw", "refer", null);
        BackendServer.User user = server.addUser("Ann", "ann@example.org", "pw", "annie", "refer");
        server.addUser("Bob", "bob@example.org", "pw", "bobby", "annie");
        DatabaseHelper db = logIn(user);
        // Raised on the backend after login, so 42.5 in the local database can only come from the
        // sync.
        user.balance = 42.5;

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(42.5, db.getCoinBalance(user.id), 0);
        // 0.25 is the backend's default baseSpeed, which the sync stores locally.
        assertEquals("0.25", db.getBaseSpeed(1));
        // Bob never started a session, so he is stored as an inactive referral of annie.
        assertEquals(1, db.readInactiveUser("annie").size());
        // TotalMiners counts every referral, active or not, which is one here.
        assertEquals(1, prefs().getInt("TotalMiners", 0));
    }

    /**
     * Forgets the last dialog so dialog() waits for this splash's dialog instead of returning an
     * earlier one.
     */
    private static Splash_Activity syncFailing() {
        ShadowDialog.reset();
        return Robolectric.buildActivity(Splash_Activity.class).setup().get();
    }

    /**
     * The sync-failure dialog is an androidx AlertDialog, so it is read through ShadowDialog and
     * cast.
     */
    private static androidx.appcompat.app.AlertDialog dialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }
}
