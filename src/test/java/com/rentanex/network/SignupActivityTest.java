/*
 * Walks the sign-up form, reached from the login options screen. Each invalid field shows its own
 * error, and only a form that passes the local checks asks the backend whether the email is taken.
 * A valid form moves on to Add_Username_Activity, carrying the entered values in extras.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest extends AccountTest {

    /** A taken email is flagged, each field check shows its error and checks no email, a free email goes on to the username screen. */
    @Test
    public void fieldChecksAndEmailCheck() throws Exception {
        server.addUser("Ann", "ann@example.org", "secret12", "annie", null);
        LoginOptions_Activity options = Robolectric.buildActivity(LoginOptions_Activity.class).setup().get();
        options.opsignup.performClick();
        Signup_Activity signup = next(options, Signup_Activity.class);

        signUp(signup, "Bob", "ann@example.org", "secret12", "secret12");
        // The taken-email answer arrives asynchronously, hence the wait rather than a direct
        // assertion.
        waitFor(() -> context.getString(R.string.error_email_already).equals(error(signup.redtemail)));

        signUp(signup, "", "bob@example.org", "secret12", "secret12");
        assertEquals(context.getString(R.string.error_blank_field), ShadowToast.getTextOfLatestToast());
        signUp(signup, "Bob", "bob@example", "secret12", "secret12");
        assertEquals(context.getString(R.string.error_email_format), error(signup.redtemail));
        // Seven characters fail the password check while the email is the taken one, so an email
        // check here would show as error_email_already below.
        signUp(signup, "Bob", "ann@example.org", "secret1", "secret1");
        assertEquals(context.getString(R.string.error_password_format), error(signup.redtpassword));
        // Two seconds give any email check sent by the failed attempts time to answer before the
        // error is read again.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // a failed check sends no email check, so the taken email is not flagged
        assertEquals(context.getString(R.string.error_email_format), error(signup.redtemail));
        signUp(signup, "Bob", "bob@example.org", "secret12", "secret13");
        assertEquals(context.getString(R.string.error_pass_not_same), error(signup.redtconpassword));

        // The padded email must reach the next screen trimmed.
        signUp(signup, "Bob", " bob@example.org ", "secret12", "secret12");
        Intent intent = nextStarted(signup);
        assertEquals(Add_Username_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Bob", intent.getStringExtra("UserFullName"));
        assertEquals("bob@example.org", intent.getStringExtra("UserEmail"));
        assertEquals("secret12", intent.getStringExtra("UserPassword"));
    }

    /**
     * Fills all four fields and presses sign-up in one step.
     */
    private static void signUp(Signup_Activity signup, String name, String email, String password, String again) {
        signup.redtname.setText(name);
        signup.redtemail.setText(email);
        signup.redtpassword.setText(password);
        signup.redtconpassword.setText(again);
        signup.signupBtn.performClick();
    }
}
