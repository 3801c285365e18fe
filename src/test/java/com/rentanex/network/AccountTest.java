/*
 * Shared helpers for the account-flow tests. next asserts the class of the started screen and then
 * builds that screen from the very same intent, and error reads a field's error text.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;

/** The entry and account screens: a user goes from one to the next through the intents they start. */
abstract class AccountTest extends AppTest {

    /** Opens the screen that the given one starts next, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = nextStarted(from);
        // Comparing by class name stops the test at the first wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String error(EditText field) {
        // Gives null when the field shows no error, so assertions can compare it directly against
        // a string or null.
        return field.getError() == null ? null : field.getError().toString();
    }
}
