/*
 * Lists stored news in News_Activity and opens one in NewsContent_Activity through the Intent the
 * list starts. The rows are written straight into SQLite, so no login or server is involved. The
 * Intent is carried over by hand because Robolectric does not start the next activity.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /** The stored news are listed; tapping one shows its contents and date. */
    @Test
    public void newsListOpensContent() {
        // The helper is built on the application context, so the activity reads the same database.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addNews(1, "Mainnet soon", "First part", "Second part", "Third part", "2026-01-01 10:00:00", "img");
        db.addNews(2, "Halving", "Speeds halve", "at 1M miners", "Mine now", "2026-01-02 10:00:00", "img");
        News_Activity news = Robolectric.buildActivity(News_Activity.class).setup().get();
        assertEquals(2, news.recyclerView.getChildCount());
        // Position 1 is the second row added, so the adapter keeps the order the rows were added
        // in.
        news.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(news).getNextStartedActivity();
        // The content screen gets everything it shows from this Intent and the database.
        NewsContent_Activity content = Robolectric.buildActivity(NewsContent_Activity.class, next).setup().get();
        assertEquals("Halving", text(content, R.id.title));
        assertEquals("Speeds halve|at 1M miners|Mine now",
                text(content, R.id.content) + "|" + text(content, R.id.content2) + "|" + text(content, R.id.content3));
        assertEquals("2026-01-02 10:00:00", text(content, R.id.date));
    }

    /**
     * Reads a view's text by id from the content screen.
     */
    private static String text(NewsContent_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
