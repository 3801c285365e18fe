/*
 * Runs a whole mining session on MainActivity's home screen for a user prepared as Login_Activity
 * leaves one. The test waits for games, news and speeds to load, then starts mining. It checks
 * that the balance grows by the mined time, that the end alarm is set, and that two rewards are
 * banked and survive a splash restart. Once the session has ended, those rewards are sent to the
 * server.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    @Test
    public void miningSessionRewardsAndLists() throws Exception {
        BackendServer.User user = server.addUser("Ann Lee", "ann@example.com", "secret12", "annlee", null);
        server.addGame(1, "Space Run", "https://api.mining-app.example/img/1.png", "https://play.example/1");
        // A base speed of 3600 with no referral boost gives exactly one coin per second, so the
        // expected balance is plain arithmetic.
        server.baseSpeed = 3600;
        server.referralBoost = 0;
        // Lets the app schedule the exact alarm checked below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The user as Login_Activity leaves it (no speeds row yet: the home's re-sync writes it), news as MainActivity stores it.
        DatabaseHelper db = logIn(user);
        db.addNews(1, "Old news", "a", "b", "c", "2026-01-01 10:00:00", "img");
        db.addNews(2, "New news", "a", "b", "c", "2026-01-02 10:00:00", "img");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home_Fragment home = (Home_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The screen is ready when the mining button shows, one game row is laid out, the speeds
        // row has been written and the fragment holds the base speed.
        waitFor(() -> home.binding.mining.getVisibility() == View.VISIBLE && home.binding.gameRecycler.getChildCount() == 1
                && db.getBaseSpeed(1) != null && home.BaseSpeedHolder == 3600);
        assertEquals("Space Run", ((TextView) home.binding.gameRecycler.getChildAt(0).findViewById(R.id.game_title)).getText().toString());
        // The first news list shows the newer item, id 2, and the second list shows the older one.
        assertEquals("New news", ((TextView) home.binding.newsRecycler.getChildAt(0).findViewById(R.id.ntitle)).getText().toString());
        assertEquals("Old news", ((TextView) home.binding.newsRecycler2.getChildAt(0).findViewById(R.id.ntitle)).getText().toString());

        // Start a session; at 3600 coins an hour every second adds one coin.
        home.binding.miningBtn.performClick();
        // The last-active time reads "null" until a session starts and then holds the start time.
        waitFor(() -> !db.getLastActiveTime(user.id).equals("null"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long start = format.parse(db.getLastActiveTime(user.id)).getTime();
        waitFor(() -> home.binding.main.getVisibility() == View.VISIBLE && System.currentTimeMillis() - start > 3000);
        double balance = db.getCoinBalance(user.id);
        long mined = format.parse(db.getCoinLastUpdateTime(user.id)).getTime() - start;
        assertTrue(mined >= 2000);
        // Example: 3000 ms between the start and the last coin update gives 10 + 3.0 = 13 coins,
        // where 10 is the starting balance.
        assertEquals(10 + mined / 1000.0, balance, 1e-9);
        assertEquals(new DecimalFormat("#.####").format(balance), home.binding.coinBalance.getText().toString());
        // The mining-ended alarm is set for the session's end.
        assertEquals(start + 24 * 60 * 60 * 1000L, shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs());

        // The collect reward (5) and the plus one (1) are credited and banked.
        home.binding.giftBtn.performClick();
        waitFor(() -> prefs().getInt("reward_coin", 0) == 5);
        home.binding.adsBtn.performClick();
        waitFor(() -> prefs().getInt("ads_reward_coin", 0) == 1);
        mined = format.parse(db.getCoinLastUpdateTime(user.id)).getTime() - start;
        // The 5 and 1 reward coins add 6 on top of the mined balance.
        assertEquals(10 + mined / 1000.0 + 6, db.getCoinBalance(user.id), 1e-9);
        // A restart during the session (the splash's sync) keeps them in the balance.
        shadowOf(activity).clearNextStartedActivities();
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        mined = format.parse(db.getCoinLastUpdateTime(user.id)).getTime() - start;
        assertEquals(10 + mined / 1000.0 + 6, db.getCoinBalance(user.id), 1e-9);

        // After the session's end the next start sends them to the server, which credits them.
        db.updateUserData(user.id, format.format(new Date(start - 25 * 60 * 60 * 1000L)));
        waitFor(() -> home.binding.mining.getVisibility() == View.VISIBLE);
        home.binding.miningBtn.performClick();
        // The default of -1 tells a missing key apart from the 0 written after the rewards are
        // sent.
        waitFor(() -> prefs().getInt("reward_coin", -1) == 0 && home.binding.main.getVisibility() == View.VISIBLE);
        assertEquals(0, prefs().getInt("ads_reward_coin", -1));
        // The server's transactions include an amount of 6, the two rewards together.
        assertTrue(server.transactions.toString().contains("\"amount\":6"));
        home.main.cancel();
    }
}
