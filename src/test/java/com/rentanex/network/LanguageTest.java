/*
 * Checks that a language picked in a list dialog is stored in the "Language_Setting" preferences,
 * applied to the default locale and the activity's configuration, and applied again when
 * MainActivity starts after the locale has been reset. Both tests log a user in through the shared
 * AppTest helpers, start MainActivity, and cancel the home tab's timer before going on. The helper
 * choose drives any picker the same way: click, read the checked row, click a row, then run the
 * main looper.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends AppTest {

    /**
     * A language picked on the login options is stored and applied at once and at the next start; in the
     * profile the picker shows it chosen and changes it.
     */
    @Test
    public void chosenLanguageIsStoredAndApplied() throws Exception {
        // setup() takes the activity through create, start and resume, so the lang view exists
        // before it is clicked.
        ActivityController<LoginOptions_Activity> options = Robolectric.buildActivity(LoginOptions_Activity.class).setup();
        LoginOptions_Activity before = options.get();
        assertEquals(0, choose(before.lang, 7));
        // Picking a language recreates the activity, so the controller now holds a new instance
        // and later checks must read options.get() again.
        assertNotSame(before, options.get());
        SharedPreferences language = context.getSharedPreferences("Language_Setting", 0);
        assertEquals("fr", language.getString("app_lang", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", options.get().getResources().getConfiguration().locale.getLanguage());

        Locale.setDefault(Locale.ENGLISH); // as at the next start of the app
        logIn(server.addUser("Ann", "ann@example.org", "pw", "annie", null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing here sets the locale after the reset, so the French locale must come from
        // MainActivity reading the stored "app_lang" on start.
        assertEquals("fr", Locale.getDefault().getLanguage());
        ((Home_Fragment) shown(main)).main.cancel();
        // The profile is reached through the bottom bar, and the looper must run before the
        // fragment is in the container.
        main.get().findViewById(R.id.profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker shows row 7 checked because that is the row stored by the first pick; picking
        // row 8 is what turns the stored code into "de" and the id into 8.
        assertEquals(7, choose(((Profile_Fragment) shown(main)).binding.language, 8));
        ((Home_Fragment) shown(main)).main.cancel();
        assertEquals("de", language.getString("app_lang", null));
        assertEquals(8, language.getInt("app_lang_id", 0));
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    /** With no language chosen, the main screen keeps the device's. */
    @Test
    public void deviceLanguageWhenNoneIsChosen() {
        // Set before MainActivity starts, so the assertion below shows the activity leaves a
        // locale alone when no "app_lang" is stored.
        Locale.setDefault(Locale.GERMANY);
        logIn(server.addUser("Ann", "ann@example.org", "pw", "annie", null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((Home_Fragment) shown(main)).main.cancel();
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    /** Opens the picker with the given view, picks the given row and returns the row that was chosen before. */
    private static int choose(View picker, int row) {
        // The click must open the dialog synchronously, since the latest shown AlertDialog is read
        // right after.
        picker.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Read before the click so the caller sees the previous choice rather than the new one.
        int before = dialog.getListView().getCheckedItemPosition();
        shadowOf(dialog).clickOnItem(row);
        // Runs the work the item click posted, such as storing the choice or recreating the
        // activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return before;
    }

    private static Fragment shown(ActivityController<MainActivity> main) {
        // Whatever fragment currently fills fragment_container, so callers cast it to the tab they
        // expect.
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
