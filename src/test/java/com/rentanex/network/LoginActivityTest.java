/*
 * Drives Login_Activity with a BackendServer backend and checks what a login leaves behind:
 * preferences, SQLite rows, an exact alarm and the Intent for MainActivity. Each attempt goes
 * through the logIn helper, which fills both fields, clears old errors and taps sign-in, so any
 * error seen afterwards comes from that attempt alone. Server-side refusals come back
 * asynchronously and are awaited with waitFor, while field checks that need no server call are
 * asserted straight away.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTest {

    /** A good login stores the user, its coins and miner counts, sets the session's end alarm and goes home. */
    @Test
    public void goodLoginStoresTheUserAndGoesHome() throws Exception {
        BackendServer.User ann = server.addUser("Ann", "ann@example.org", "secret12", "annie", null);
        // Truncated to whole seconds because the stored text has no milliseconds, then set one
        // hour back so the session is already running.
        long started = System.currentTimeMillis() / 1000 * 1000 - 3600000;
        ann.lastActive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(started));
        // Bob is registered with Ann's referral code, which is why the stored TotalMiners is 1 and
        // ActiveMiners is 0.
        server.addUser("Bob", "bob@example.org", "secret12", "bobby", "annie");
        // Exact alarms are allowed, so the login can schedule the alarm that the last check reads.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        LoginOptions_Activity options = Robolectric.buildActivity(LoginOptions_Activity.class).setup().get();
        options.opsignin.performClick();
        Login_Activity login = next(options, Login_Activity.class);
        waitFor(() -> login.home);

        logIn(login, "ann@example.org", "secret12");
        Intent intent = nextStarted(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The date extra must be the current time; a one-minute margin covers the time the test
        // takes.
        assertTrue(Math.abs(intent.getLongExtra("date", 0) - System.currentTimeMillis()) < 60000);
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("hasLoggedIn", false));
        assertEquals(ann.id, prefs.getInt("UserId", 0));
        assertEquals(ann.apikey, prefs.getString("apikey", null));
        assertEquals("ann@example.org", prefs.getString("UserEmail", null));
        assertEquals("annie", prefs.getString("UserReferralCode", null));
        assertEquals("Ann", prefs.getString("UserFullName", null));
        // -1 as the default tells an absent key apart from a stored 0.
        assertEquals(0, prefs.getInt("ActiveMiners", -1));
        assertEquals(1, prefs.getInt("TotalMiners", -1));
        DatabaseHelper db = new DatabaseHelper(context);
        assertEquals(ann.balance, db.getCoinBalance(ann.id), 0);
        assertEquals(ann.lastActive, db.getLastActiveTime(ann.id));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // The alarm fires 24 hours after the last-active time; for a session that began an hour
        // ago it falls 23 hours from now.
        assertEquals(started + 86400000, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    /** Blank or malformed fields, a wrong password, an unknown email and an unverified account each stop the login. */
    @Test
    public void refusedLogins() throws Exception {
        server.addUser("Ann", "ann@example.org", "secret12", "annie", null);
        // An accStatus of 0 marks Cy's account as unverified, which is the last refusal checked
        // below.
        server.addUser("Cy", "cy@example.org", "secret12", "cyrus", null).accStatus = 0;
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // An empty password fails before any request is sent, and the error text comes from
        // R.string.empty_email on the password field.
        logIn(login, "ann@example.org", "");
        assertEquals(context.getString(R.string.empty_email), error(login.edtpassword));
        // An address with no dot after the @ fails the format check on the email field.
        logIn(login, "ann@example", "secret12");
        assertEquals(context.getString(R.string.invalid_email_format), error(login.edtemail));

        logIn(login, "ann@example.org", "secret13");
        String wrong = context.getString(R.string.invalid_email_password);
        // A wrong password puts the same message on both fields once the server answers, so the
        // test waits for it.
        waitFor(() -> wrong.equals(error(login.edtemail)) && wrong.equals(error(login.edtpassword)));
        logIn(login, "nobody@example.org", "secret12");
        waitFor(() -> context.getString(R.string.invalid_email).equals(error(login.edtemail)));

        logIn(login, "cy@example.org", "secret12");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The unverified account gets a dialog, the email field is cleared, and nothing is stored,
        // started or flagged.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", login.edtemail.getText().toString());
        assertFalse(new DatabaseHelper(context).CheckUserExistsOrNot(2));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("hasLoggedIn", false));
    }

    private static void logIn(Login_Activity login, String email, String password) {
        login.edtemail.setText(email);
        login.edtpassword.setText(password);
        // Clearing the errors lets each assertion see only the errors set by this attempt.
        login.edtemail.setError(null);
        login.edtpassword.setError(null);
        login.signinbtn.performClick();
    }
}
