/*
 * Runs the home tab's mining tick by hand through ServerCheckTask and checks how it reads the
 * last-active time, accrues coins and closes a session. startHome stops the fragment's own Timer
 * from inside it, so only the test's explicit task.run() calls change the balance or the views.
 * ActiveTill and ActiveAtMilli are fields on Home_Fragment that the task writes, and the test sets
 * them to sentinel values to see which branch ran. Speeds come from the SQLite speed table and the
 * "ActiveMiners" preference.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MiningTickTest extends AppTest {
    /**
     * One day in milliseconds: the session length, and ActiveTill's value when the last-active
     * time cannot be read.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Same pattern as the stored times, so the test can both write them and parse them back.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private BackendServer.User user;
    private DatabaseHelper db;
    private Home_Fragment home;
    private ServerCheckTask task;

    /** The home tab of a user mining 1800 an hour with two active referrals boosting 900 each; its own ticking stopped. */
    private void startHome(String lastActive) throws Exception {
        user = server.addUser("Ann Lee", "ann@example.com", "secret12", "annlee", null);
        db = logIn(user);
        db.updateUserData(user.id, lastActive);
        // A base speed of 1800 and a boost of 900 per active referral; with two referrals that is
        // 3600 an hour, one coin a second.
        db.addSpeed("1800", "900");
        prefs().edit().putInt("ActiveMiners", 2).putLong("rechange", System.currentTimeMillis()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (Home_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        boolean[] stopped = new boolean[1];
        // The cancelling task runs on the timer's own thread, so no tick is left queued or running
        // once stopped[0] is true.
        home.main.schedule(new TimerTask() {
            @Override
            public void run() {
                home.main.cancel();
                stopped[0] = true;
            }
        }, 0);
        waitFor(() -> stopped[0]);
        // The same formatter and fragment the home tab uses, kept so tests can call run()
        // themselves.
        task = new ServerCheckTask(home, activity, new DecimalFormat("#.####"));
    }

    /** No last-active time (empty, "null", zeros) ends the session at the epoch's first day, keeping a balance of thousands; a time ends it a day later. */
    @Test
    public void lastActiveSetsActiveTill() throws Exception {
        startHome(format.format(new Date()));
        db.updateCoinBalance(user.id, 1234.5);
        for (String none : new String[]{"", "null", "0000-00-00 00:00:00"}) {
            db.updateUserData(user.id, none);
            // Set to 1 so the reset to 0 on each unreadable value can be seen.
            home.ActiveAtMilli = 1;
            task.run();
            // An unreadable time counts as the epoch, so ActiveTill is 0 + DAY.
            assertEquals(none, DAY, home.ActiveTill);
            assertEquals(none, 0, home.ActiveAtMilli);
        }
        // None of the unreadable values resets the balance.
        assertEquals(1234.5, db.getCoinBalance(user.id), 0);
        home.ActiveAtMilli = 1;
        db.updateUserData(user.id, "2026-01-02 10:00:00");
        task.run();
        // A readable time gives that time plus one day.
        assertEquals(format.parse("2026-01-02 10:00:00").getTime() + DAY, home.ActiveTill);
        db.updateUserData(user.id, "soon");
        task.run();
        // A value that does not parse also gives DAY, but ActiveAtMilli keeps its 1, so this case
        // takes a different branch from the three above.
        assertEquals(DAY, home.ActiveTill);
        assertEquals(1, home.ActiveAtMilli);
    }

    /** A tick adds speed (base + active referrals x boost) x whole seconds since the last update, only while the server time is near; after 24 hours the session closes. */
    @Test
    public void tickAccruesThenSessionEnds() throws Exception {
        // Last active an hour ago, so the session is still open.
        startHome(format.format(new Date(System.currentTimeMillis() - 60 * 60 * 1000L)));
        String lastUpdate = format.format(new Date(System.currentTimeMillis() - 10000));
        db.updateCoinAndTime(user.id, 10.0, lastUpdate);
        // A server time an hour off is not near enough, so the tick adds nothing and leaves the
        // last-update time as it was.
        home.ServerCrrTimeMilli = System.currentTimeMillis() - 60 * 60 * 1000L;
        task.run();
        assertEquals(lastUpdate, db.getCoinLastUpdateTime(user.id));

        home.ServerCrrTimeMilli = System.currentTimeMillis();
        // from comes from the stored text, which has no milliseconds, so the whole seconds elapsed
        // lie between the two bounds; about ten seconds yields about ten coins.
        long from = format.parse(lastUpdate).getTime(), before = System.currentTimeMillis();
        task.run();
        long after = System.currentTimeMillis();
        // 1800 + 2 x 900 = 3600 an hour: one coin a whole second.
        double mined = db.getCoinBalance(user.id) - 10;
        assertEquals(Math.floor(mined), mined, 1e-9);
        assertTrue(mined >= (before - from) / 1000 && mined <= (after - from) / 1000);
        assertEquals("+3600.00/h", home.binding.totalSpeed.getText().toString());

        // A last-active time 25 hours back is past the 24-hour session, so this tick closes it.
        db.updateUserData(user.id, format.format(new Date(System.currentTimeMillis() - 25 * 60 * 60 * 1000L)));
        double balance = db.getCoinBalance(user.id);
        task.run();
        assertEquals(View.GONE, home.binding.main.getVisibility());
        assertEquals(View.VISIBLE, home.binding.mining.getVisibility());
        assertEquals(home.getString(R.string.closed_text) + " " + home.COLLECT_REWARD_BTN_MESSAGE, home.binding.adTime.getText().toString());
        assertEquals("+0.00/h", home.binding.totalSpeed.getText().toString());
        assertEquals("00 : 00 : 00", home.binding.miningTime.getText().toString());
        // Closing adds no coins and sets the speed and timer text to zero.
        assertEquals(balance, db.getCoinBalance(user.id), 0);
    }
}
