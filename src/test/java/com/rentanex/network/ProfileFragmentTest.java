/*
 * Drives the profile tab of MainActivity for a logged-in user against the local backend. It checks
 * the one-time social and rate rewards, logout, and which coin badges show. Every test calls
 * openProfile first, which registers a user, logs in and writes the rate settings before the tab
 * opens. Claims are answered asynchronously, so checks wait on a preference flag, a badge's
 * visibility or a new toast rather than asserting right after the click.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends TabTest {

    /**
     * Set by openProfile; balances and backend transactions are looked up by this user's id.
     */
    private BackendServer.User user;
    /**
     * Returned by logIn for the user; the reward assertions read the coin balance from it.
     */
    private DatabaseHelper db;

    /** A logged-in user with the rate reward switched on or off, as the splash stores the settings. */
    private Profile_Fragment openProfile(String rateUsStatus) {
        // The backend credits 10 coins to every new user, so all reward arithmetic below starts at
        // 10.
        user = server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null);
        db = logIn(user);
        // Written before openTab, because the rate coin already reflects s_rate_us_status when the
        // tab first shows: "true" leaves it visible and "false" hides it. The reward of "5" is
        // what a rating adds.
        context.getSharedPreferences(Splash_Activity.SETTING_PREFS_NAME, 0).edit()
                .putString("s_rate_us_status", rateUsStatus).putString("s_rate_us_reward", "5").commit();
        return openTab(R.id.profile);
    }

    /** The page that the app opened last. */
    private String opened() {
        // Consumes the next started intent, so each call sees a newer one; a second call for the
        // same click gets null and fails on getDataString.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getDataString();
    }

    /** The toast that the server's answer to the click brings. */
    private static String toastAfter(Runnable click) throws InterruptedException {
        // The count is taken before the click so the wait ends only on a new toast, even when an
        // earlier toast had the same text.
        int shown = ShadowToast.shownToastCount();
        click.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void socialAndRateRewardsAreGrantedOnce() throws Exception {
        Profile_Fragment profile = openProfile("true");
        assertEquals(View.VISIBLE, profile.binding.Rcoin.getVisibility());

        profile.binding.fbBtn.performClick();
        // The claim is finished once hasFollowFB is set; 10 from sign-up plus 1 for the follow
        // gives 11.
        waitFor(() -> prefs().getBoolean("hasFollowFB", false));
        assertEquals(11, db.getCoinBalance(user.id), 0);
        assertEquals(View.GONE, profile.binding.icCoinFb.getVisibility());
        assertEquals("https://www.facebook.com/examplepage/", opened());
        // A second click only toasts already_claimed and the balance stays at 11.
        assertEquals(context.getString(R.string.already_claimed), toastAfter(profile.binding.fbBtn::performClick));
        assertEquals(11, db.getCoinBalance(user.id), 0);

        // The rate dialog's one button opens the store page and claims the reward (5) once.
        String store = "https://play.google.com/store/apps/details?id=com.rentanex.network";
        profile.binding.rate.performClick();
        clickInDialog(R.id.btnCancel);
        assertEquals(store, opened());
        // The balance moves only after the claim completes, hence the wait: 11 plus the reward of
        // 5 gives 16.
        waitFor(() -> prefs().getBoolean("hasRated", false));
        assertEquals(16, db.getCoinBalance(user.id), 0);
        assertEquals(View.GONE, profile.binding.Rcoin.getVisibility());
        // Matched as a literal rather than a string resource, so a change to that text in the app
        // must also change this line.
        assertEquals("Already Claimed!", toastAfter(() -> {
            profile.binding.rate.performClick();
            clickInDialog(R.id.btnCancel);
        }));
        assertEquals(16, db.getCoinBalance(user.id), 0);
    }

    /** Each of the other social buttons claims its own network, opens its own page and hides its own coin. */
    @Test
    public void eachSocialButtonClaimsItsOwnNetwork() throws Exception {
        Profile_Fragment profile = openProfile("true");
        // Parallel arrays: index i pairs a button with its coin badge, the network code in the
        // transaction remark and a piece of its page's address.
        View[] buttons = {profile.binding.igBtn, profile.binding.twBtn, profile.binding.tgBtn};
        View[] coins = {profile.binding.icCoinIg, profile.binding.icCoinTw, profile.binding.icCoinTg};
        String[] networks = {"ig", "tw", "tg"}, pages = {"instagram.com", "twitter.com", "t.me"};
        for (int i = 0; i < 3; i++) {
            // Copied to an effectively final local so that the lambda in waitFor can capture it.
            View coin = coins[i];
            buttons[i].performClick();
            waitFor(() -> coin.getVisibility() == View.GONE);
            // Reads the newest backend transaction, whose remark ends with the network in
            // parentheses, for example "(tw)" when i is 1.
            assertTrue(server.transactions.get(server.transactions.size() - 1).getString("remark").endsWith("(" + networks[i] + ")"));
            assertTrue(opened().contains(pages[i]));
            // One coin per claim on top of 10: 11, 12 and 13 for i = 0, 1 and 2.
            assertEquals(11 + i, db.getCoinBalance(user.id), 0);
        }
        // Facebook's coin still shows, so none of the three buttons claimed it.
        assertEquals(View.VISIBLE, profile.binding.icCoinFb.getVisibility());
    }

    @Test
    public void logoutClearsTheLoginAndGoesToLogin() {
        Profile_Fragment profile = openProfile("true");
        // A flag is stored first so that the empty-preferences check below proves logout cleared
        // something.
        prefs().edit().putBoolean("hasFollowFB", true).commit();
        profile.binding.logoutbox.performClick();
        // Confirming with btnOk must also dismiss the dialog.
        assertFalse(clickInDialog(R.id.btnOk).isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        // The two flags together make the login screen start a new task with nothing left behind
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /**
     * Coins show only for rewards still to claim; in a language that writes decimals with a comma
     * (chosen before, so MainActivity applies it) a fractional balance still takes its reward.
     */
    @Test
    public void coinsForUnclaimedRewardsAndRewardInACommaLanguage() throws Exception {
        // Stored before MainActivity starts, so the German setting is in force when the tab opens.
        context.getSharedPreferences("Language_Setting", 0).edit().putString("app_lang", "de").commit();
        // Instagram is claimed beforehand, so its coin must already be hidden while Facebook's
        // still shows.
        prefs().edit().putBoolean("hasFollowIG", true).commit();
        try {
            Profile_Fragment profile = openProfile("false");
            assertEquals(View.GONE, profile.binding.Rcoin.getVisibility());
            assertEquals(View.GONE, profile.binding.icCoinIg.getVisibility());
            assertEquals(View.VISIBLE, profile.binding.icCoinFb.getVisibility());

            // The claim adds 1 to this fractional balance: 12.345678 + 1 = 13.345678, and the
            // expected 13.3457 is that sum rounded to four places.
            db.updateCoinBalance(user.id, 12.345678);
            profile.binding.fbBtn.performClick();
            waitFor(() -> profile.binding.icCoinFb.getVisibility() == View.GONE);
            assertEquals(13.3457, db.getCoinBalance(user.id), 1e-9);
        } finally {
            // Puts the JVM default locale back to US after the German run, so later tests format
            // numbers as before.
            Locale.setDefault(Locale.US);
        }
    }
}
