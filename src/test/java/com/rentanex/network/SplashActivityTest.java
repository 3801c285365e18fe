package com.rentanex.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    /** A logged-in user (preferences and rows as login leaves them) is synced, then sent to MainActivity. */
    @Test
    public void loggedInUserIsSyncedAndSentHome() throws Exception {
        server.addUser("Ref", "ref@example.org", "pw", "refer", null);
        BackendServer.User user = server.addUser("Ann", "ann@example.org", "pw", "annie", "refer");
        server.addUser("Bob", "bob@example.org", "pw", "bobby", "annie");
        DatabaseHelper db = logIn(user);
        user.balance = 42.5;

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(42.5, db.getCoinBalance(user.id), 0);
        assertEquals("0.25", db.getBaseSpeed(1));
        assertEquals(1, db.readInactiveUser("annie").size());
        assertEquals(1, prefs().getInt("TotalMiners", 0));
    }
}
