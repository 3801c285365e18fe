/*
 * Loads a user's passbook from BackendServer into Notification_Activity and checks the row order,
 * the columns and the empty notice. The user is looked up by the "UserId" preference, so pointing
 * it at an id with no rows shows the empty state. The list is filled asynchronously, so each check
 * waits on the row count or the notice's visibility.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends AppTest {

    /** The user's passbook rows, newest first; a user without rows sees the empty notice. */
    @Test
    public void passbookRowsAndEmptyNotice() throws Exception {
        BackendServer.User user = server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null);
        // One extra transaction for the user; the server's sign-up bonus row makes two.
        server.transactions.add(new JSONObject().put("uid", user.id).put("amount", 5)
                .put("date_time", "2026-01-02 10:00:00").put("remark", "Rate us reward"));
        logIn(user);
        Notification_Activity notifications = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        // Waits for both rows: the one added above and the sign-up bonus.
        waitFor(() -> notifications.passbook_recycler.getChildCount() == 2);
        View row = notifications.passbook_recycler.getChildAt(0);
        // Each row shows the remark, the date and the amount in these three views.
        assertEquals("Rate us reward 2026-01-02 10:00:00 5", text(row, R.id.txt_username) + " "
                + text(row, R.id.txt_mail) + " " + text(row, R.id.txt_points));
        // The sign-up bonus comes second, after the newer reward row.
        assertEquals("Sign-up bonus", text(notifications.passbook_recycler.getChildAt(1), R.id.txt_username));
        assertEquals(View.GONE, notifications.no_notification.getVisibility());

        // An id one past the user's has no transactions, so the list stays empty and the notice
        // shows.
        prefs().edit().putInt("UserId", user.id + 1).commit();
        Notification_Activity empty = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        waitFor(() -> empty.no_notification.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.passbook_recycler.getChildCount());
    }

    /**
     * Reads the text of a view with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
