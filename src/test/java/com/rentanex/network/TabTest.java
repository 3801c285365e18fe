/*
 * Base for tab tests. start launches MainActivity and cancels the home tab's main. openTab taps a
 * bottom-navigation item and returns whatever fragment then sits in fragment_container. The dialog
 * helpers read or click views of the latest framework AlertDialog. Subclasses log in before
 * calling start or openTab.
 */
package com.rentanex.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts MainActivity for a logged-in user and opens its tabs through the bottom navigation. */
public abstract class TabTest extends AppTest {
    /**
     * Set by start; null before it runs.
     */
    protected MainActivity activity;

    /** Starts MainActivity; its home tab's ticking is stopped, as the tests here don't mine. */
    protected Home_Fragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home_Fragment home = (Home_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Cancelled right after creation, before any click or looper idle in the tests.
        home.main.cancel();
        return home;
    }

    /** Starts MainActivity and taps the given bottom-navigation item. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T openTab(int item) {
        start();
        activity.findViewById(item).performClick();
        // The tab switch commits on the main looper, so the looper is drained before the container
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The text of a view in the dialog shown last, or null. */
    protected static String dialogText(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null both when no dialog was shown and when the dialog has no such view.
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Clicks a view of the dialog shown last and returns the dialog. */
    protected static AlertDialog clickInDialog(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Throws when no dialog was shown or the id is not in it.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
