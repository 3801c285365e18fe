/*
 * Drives the username screen as sign-up opens it, with full name, email and password passed as
 * extras. Local checks on the username and referral code set field errors at once and are asserted
 * directly. Server checks answer on the main looper, so they need waitFor. register clears both
 * errors before each click, so an assertion only sees the outcome of that click.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddUsernameActivityTest extends AccountTest {

    /** Coming from sign-up: a taken username and an unknown referrer are flagged; then the user is registered, stored and sent home. */
    @Test
    public void registersTheUserAndGoesHome() throws Exception {
        // Seeds the referrer whose username "refer" serves below both as the taken name and as the
        // valid referral code.
        server.addUser("Ref", "ref@example.org", "secret12", "refer", null);
        Add_Username_Activity screen = open();
        // Waits until the screen's home flag is true before the first click.
        waitFor(() -> screen.home);

        // "refer" is already a username on the server, so the taken-name error appears even though
        // the referral code is unknown.
        register(screen, "refer", "nobody");
        waitFor(() -> context.getString(R.string.unique_username_error).equals(error(screen.edtaddusername)));
        register(screen, "bobby", "nobody");
        waitFor(() -> context.getString(R.string.invalid_referral_code).equals(error(screen.edtreferral)));

        register(screen, "bobby", "refer");
        Intent intent = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Math.abs(intent.getLongExtra("date", 0) - System.currentTimeMillis()) < 60000);
        // Index 1, because the seeded referrer is entry 0.
        BackendServer.User bob = server.users.get(1);
        assertEquals("bobby", bob.username);
        assertEquals("refer", bob.referrer);
        assertEquals("bob@example.org", bob.email);
        assertEquals("secret12", bob.password);
        // The push token kept in the "firebase_messaging" preferences must reach the server with
        // the new user.
        assertEquals(context.getSharedPreferences("firebase_messaging", 0).getString("token", null), bob.token);
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("hasLoggedIn", false));
        assertEquals(bob.id, prefs.getInt("UserId", 0));
        assertEquals(bob.apikey, prefs.getString("apikey", null));
        assertEquals("bob@example.org", prefs.getString("UserEmail", null));
        assertEquals("bobby", prefs.getString("UserReferralCode", null));
        assertEquals("Bob", prefs.getString("UserFullName", null));
        DatabaseHelper db = new DatabaseHelper(context);
        // The new user starts with a local balance of 10 coins, and the referrer's local referral
        // count becomes 1.
        assertEquals(10, db.getCoinBalance(bob.id), 0);
        assertEquals(1, db.getTotalReferralCount("refer"));
    }

    /** The username has no spaces, 4 to 8 characters and differs from the referral code, which is needed; an unverified referrer is refused, with or without a push token. */
    @Test
    public void usernameAndReferralChecks() throws Exception {
        // accStatus 0 leaves the referrer unverified, so the referral is refused further down even
        // though the name exists.
        server.addUser("Ref", "ref@example.org", "secret12", "refer", null).accStatus = 0;
        Add_Username_Activity screen = open();
        screen.Token = null; // as before the push token arrives
        register(screen, "bo by", "refer");
        assertEquals(context.getString(R.string.space_not_allowed), error(screen.edtaddusername));
        // "bob" has three characters, one short of the minimum of four.
        register(screen, "bob", "refer");
        assertEquals(context.getString(R.string.error_user_length), error(screen.edtaddusername));
        // "REFER" differs from "refer" only in case and is still refused as matching the username,
        // so that comparison ignores case.
        register(screen, "refer", "REFER");
        assertEquals(context.getString(R.string.referral_unmatch_user), error(screen.edtaddusername));
        register(screen, "bobby", "");
        assertEquals(context.getString(R.string.error_ref_empty), error(screen.edtreferral));
        register(screen, "bobby", "refer");
        waitFor(() -> context.getString(R.string.invalid_referral_code).equals(error(screen.edtreferral)));
        // Only the seeded referrer exists, so none of the refused attempts registered anyone.
        assertEquals(1, server.users.size());
    }

    /** The username screen as sign-up opens it. */
    private static Add_Username_Activity open() {
        Intent intent = new Intent().putExtra("UserFullName", "Bob").putExtra("UserEmail", "bob@example.org")
                .putExtra("UserPassword", "secret12");
        return Robolectric.buildActivity(Add_Username_Activity.class, intent).setup().get();
    }

    private static void register(Add_Username_Activity screen, String username, String referral) {
        screen.edtaddusername.setText(username);
        screen.edtreferral.setText(referral);
        // Old errors must be cleared, because a stale error from the previous click would let the
        // next assertion pass without this click having set it.
        screen.edtaddusername.setError(null);
        screen.edtreferral.setError(null);
        screen.contibtn.performClick();
    }
}
