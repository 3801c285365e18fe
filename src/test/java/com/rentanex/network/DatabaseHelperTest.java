/*
 * Checks DatabaseHelper directly against its Robolectric database: coin rows per user, news
 * lookups by id and title, referral lists by mining status, and the speeds row. Each test writes
 * its own rows and reads them back through the getters, so a wrong column mapping shows up as a
 * wrong value.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /** Coin rows are read and written per user; each update touches only its own columns. */
    @Test
    public void coinRowsPerUser() {
        db.addCoinBalance(1, 10.5, "2026-01-01 10:00:00", "2026-01-01 09:00:00");
        db.addCoinBalance(2, 3.0, "2026-01-02 10:00:00", "2026-01-02 09:00:00");
        // updateCoinAndTime sets the balance and the coin update time; the referral time written
        // by addCoinBalance stays, as the next three lines show.
        db.updateCoinAndTime(1, 12.25, "2026-01-01 11:00:00");
        assertEquals(12.25, db.getCoinBalance(1), 0);
        assertEquals("2026-01-01 11:00:00", db.getCoinLastUpdateTime(1));
        assertEquals("2026-01-01 09:00:00", db.getReferralCoinLastUpdate(1));
        // updateCoinBalance changes only the balance; the coin update time remains the one that
        // was added.
        db.updateCoinBalance(2, 4.5);
        assertEquals(4.5, db.getCoinBalance(2), 0);
        assertEquals("2026-01-02 10:00:00", db.getCoinLastUpdateTime(2));
        // updateCoinData sets all three columns for user 2 and leaves user 1 as it was.
        db.updateCoinData(2, 5.0, "2026-01-03 10:00:00", "2026-01-03 09:00:00");
        assertEquals("2026-01-03 09:00:00", db.getReferralCoinLastUpdate(2));
        assertEquals(12.25, db.getCoinBalance(1), 0);
        // A second add for user 2 leaves the update time that updateCoinData wrote, so adding a
        // row for an existing user does not replace that time.
        db.addCoinBalance(2, 6.0, "2026-01-04 10:00:00", "2026-01-04 09:00:00");
        assertEquals("2026-01-03 10:00:00", db.getCoinLastUpdateTime(2));
    }

    /** News by id (the home screen's two latest), all news, and the contents and date by title. */
    @Test
    public void newsQueries() {
        db.addNews(1, "First", "a1", "b1", "c1", "2026-01-01 10:00:00", "img1");
        db.addNews(2, "Second", "a2", "b2", "c2", "2026-01-02 10:00:00", "img2");
        assertEquals(2, db.getNewsCount());
        assertTrue(db.CheckNewsExistsOrNot(2));
        assertFalse(db.CheckNewsExistsOrNot(3));
        // readNewsTitle looks up by id and returns a list: one entry here, and an empty list for
        // an id with no row.
        News second = db.readNewsTitle(2).get(0);
        assertEquals("Second", second.getTitle());
        assertEquals("2026-01-02 10:00:00", second.getDate());
        assertTrue(db.readNewsTitle(3).isEmpty());
        List<News> all = db.readAllNews();
        assertEquals(2, all.size());
        assertEquals("First", all.get(0).getTitle());
        // The three content getters look up by title and return the third, fourth and fifth
        // addNews arguments, here "a2", "b1" and "c2".
        assertEquals("a2", db.getNewsContent("Second"));
        assertEquals("b1", db.getNewsContent2("First"));
        assertEquals("c2", db.getNewsContent3("Second"));
        assertEquals("2026-01-01 10:00:00", db.getNewsDate("First"));
    }

    /** A user's referrals split by mining status, each user once, with the mining icon; a status change moves them. */
    @Test
    public void referralReaders() {
        referral(2, "Bo", "ann", "1");
        referral(3, "Cy", "ann", "0");
        // User 3 is added twice, yet the inactive list below still holds one entry.
        referral(3, "Cy", "ann", "0");
        referral(4, "Di", "zed", "1");
        List<Ruser> active = db.readActiveUser("ann");
        assertEquals(1, active.size());
        assertEquals("Bo", active.get(0).getName());
        // getStatus gives a drawable id: the mining icon for status "1" and the off icon for "0".
        assertEquals(R.drawable.ic_mining, active.get(0).getStatus());
        List<Ruser> inactive = db.readInactiveUser("ann");
        assertEquals(1, inactive.size());
        assertEquals("Cy", inactive.get(0).getName());
        assertEquals(R.drawable.ic_mining_off, inactive.get(0).getStatus());
        assertEquals(1, db.getTotalActiveReferralCount("ann"));
        // Setting user 3's status to "1" moves it from the inactive list to the active one.
        db.updateReferralUser(3, "2026-01-02 10:00:00", "1");
        assertEquals(2, db.readActiveUser("ann").size());
        assertTrue(db.readInactiveUser("ann").isEmpty());
    }

    /** Speeds live in row 1: none before the first sync, then the last update. */
    @Test
    public void speedRowOne() {
        assertNull(db.getBaseSpeed(1));
        db.addSpeed("5", "0.5");
        db.UpdateSpeed("6", "0.75");
        // The speeds come back as strings, so they are compared as numbers, whatever digits the
        // stored text has.
        assertEquals(6, Double.parseDouble(db.getBaseSpeed(1)), 0);
        assertEquals(0.75, Double.parseDouble(db.getBoostSpeed(1)), 0);
    }

    private void referral(int id, String name, String referrer, String miningStatus) {
        // The lowercased name serves as the referral code; miningStatus "1" marks a user active
        // and "0" inactive.
        db.addNewUser(id, name, "Null", "Null", name.toLowerCase(), "2026-01-01", "2026-01-01 10:00:00", "Null", 1, 0, referrer, miningStatus);
    }
}
