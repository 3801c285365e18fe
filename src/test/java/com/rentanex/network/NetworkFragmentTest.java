/*
 * Opens the network tab for a user with referrals and checks the counts, the active and inactive
 * lists, the ping limit and the referral-list screens. logInWithReferrals puts the referrals both
 * on the server and in the local tables with the counts in preferences, so the tab shows data
 * without a splash sync. Pings go to the server's push list, and the "FirebaseNotification"
 * preference is the time of the last ping, used to enforce a five-hour gap. Counting Volley
 * NetworkDispatcher threads before and after shows that the tab reuses one request queue.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkFragmentTest extends TabTest {

    /** Ann's referrals Bob (mining now) and Cid (never mined), with counts, speeds and rows as the splash's sync leaves them. */
    private void logInWithReferrals() {
        BackendServer.User user = server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null);
        BackendServer.User bob = server.addUser("Bob Active", "bob@example.com", "pw", "bob", "annlee");
        BackendServer.User cid = server.addUser("Cid Idle", "cid@example.com", "pw", "cid", "annlee");
        bob.lastActive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        cid.token = "cid-token";
        DatabaseHelper db = logIn(user);
        // Base 0.25 and boost 0.05, so one active referral shows a boost of +0.050.
        db.addSpeed("0.25", "0.05");
        // Bob's row carries his last-active time and "1"; Cid's has "null" and "0", matching the
        // counts of one active and one inactive.
        db.addNewUser(bob.id, bob.fullName, "Null", "Null", bob.username, bob.dateCreated, bob.lastActive, "Null", 1, 0, "annlee", "1");
        db.addNewUser(cid.id, cid.fullName, "Null", "Null", cid.username, cid.dateCreated, "null", "Null", 1, 0, "annlee", "0");
        // The counts come from these preferences, so the tab shows 2, 1 and 1, the inactive count
        // being total minus active.
        prefs().edit().putInt("TotalMiners", 2).putInt("ActiveMiners", 1).commit();
    }

    private static String firstName(RecyclerView list, int nameId) {
        // Only the first child is read, which is enough because each list holds a single referral.
        return ((TextView) list.getChildAt(0).findViewById(nameId)).getText().toString();
    }

    @Test
    public void countsListsAndPing() throws Exception {
        logInWithReferrals();
        Network_Fragment network = openTab(R.id.treeNetwork);
        assertEquals("2", network.binding.totalReferral.getText().toString());
        assertEquals("1", network.binding.activeReferral.getText().toString());
        assertEquals("1", network.binding.inactiveReferral.getText().toString());
        assertEquals("+0.050", network.binding.nboostSpeed.getText().toString());
        // The list is filled asynchronously, so the test waits for a child before reading it.
        waitFor(() -> network.binding.recycler.getChildCount() > 0);
        assertEquals("Bob Active", firstName(network.binding.recycler, R.id.RUName));
        // Counted before the lists and pings that follow, so any new queue would raise the number.
        long dispatchers = volleyDispatchers();
        network.binding.inactiveOption.performClick();
        waitFor(() -> network.binding.recycler2.getChildCount() > 0);
        assertEquals("Cid Idle", firstName(network.binding.recycler2, R.id.RUName));
        // Switching to the inactive list hides the active box.
        assertEquals(View.GONE, network.binding.teamBox.getVisibility());

        // The ping reaches the inactive referral; a second one within five hours is refused, one after is sent.
        String sent = context.getString(R.string.ping_sent);
        network.binding.pingBtn.performClick();
        waitFor(() -> sent.equals(dialogText(R.id.subtitle)));
        // The push goes to Cid's token only, since Bob is active.
        assertEquals(List.of("cid-token"), server.pushes);
        assertFalse(clickInDialog(R.id.btnok).isShowing());
        network.binding.pingBtn.performClick();
        // The second ping comes at once, within five hours, so the refusal shows without any
        // server call.
        assertEquals(context.getString(R.string.no_ping), dialogText(R.id.subtitle));
        // Moving the stamp back five hours and a second lets the next ping through.
        prefs().edit().putLong("FirebaseNotification", System.currentTimeMillis() - 5 * 60 * 60 * 1000L - 1000).commit();
        network.binding.pingBtn.performClick();
        waitFor(() -> server.pushes.size() == 2);
        // the tab's lists and pings share its request queue: no new dispatcher threads
        assertTrue(volleyDispatchers() <= dispatchers);
    }

    private static long volleyDispatchers() {
        // Counts every live NetworkDispatcher in the JVM, so earlier tests' threads are included;
        // the check below therefore uses <= rather than equality.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void seeAllOpensReferralLists() throws Exception {
        logInWithReferrals();
        Network_Fragment network = openTab(R.id.treeNetwork);
        network.binding.seeAllActive.performClick();
        // The started Intent carries the choice, so ReferralList lists only Bob here and only Cid
        // below.
        assertEquals("Bob Active", referralList(nextStarted(activity)));
        network.binding.inactiveOption.performClick();
        network.binding.seeAllInactive.performClick();
        assertEquals("Cid Idle", referralList(nextStarted(activity)));
    }

    /** The names that ReferralList, started with the given intent, shows. */
    private static String referralList(Intent intent) {
        // Built from the Intent the tab started, as the system would build it.
        ReferralList list = Robolectric.buildActivity(ReferralList.class, intent).setup().get();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(((TextView) list.recyclerView.getChildAt(i).findViewById(R.id.ruser_text)).getText());
        }
        return names.toString();
    }

    /** Without referrals the empty list hides both boxes, and ping only says there is no one to ping. */
    @Test
    public void noReferralsNoListNoPing() throws Exception {
        logIn(server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null)).addSpeed("0.25", "0.05");
        Network_Fragment network = openTab(R.id.treeNetwork);
        // The empty list is found asynchronously, so the test waits for the first box to hide.
        waitFor(() -> network.binding.teamBox.getVisibility() == View.GONE);
        assertEquals(View.GONE, network.binding.teamBox2.getVisibility());
        network.binding.pingBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.ping_no_inactive), ShadowToast.getTextOfLatestToast());
        // No dialog is shown and no stamp written, so the five-hour gap does not start.
        assertNull(dialogText(R.id.subtitle));
        assertFalse(prefs().contains("FirebaseNotification"));
    }
}
