/*
 * Walks the password reset from the login screen through the email, code and new-password screens,
 * each reached with next from the intent the previous screen starts. The code is read from the
 * server with lastOtp, as a user would read it from the mail. The second test drives each screen
 * on its own to check what is refused. Local checks set field errors at once, while server answers
 * need waitFor.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountTest {

    /** From the login screen: the mailed code opens the new-password screen, and the new password logs in. */
    @Test
    public void resetWithTheMailedCodeThenLogIn() throws Exception {
        BackendServer.User ann = server.addUser("Ann", "ann@example.org", "secret12", "annie", null);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.forgetpasstext.performClick();
        Forget_Email_Activity forget = next(login, Forget_Email_Activity.class);
        forget.email.setText("ann@example.org");
        forget.getotp.performClick();
        Activity_Forget_pass_otp otp = next(forget, Activity_Forget_pass_otp.class);
        assertEquals("ann@example.org", otp.email.getText().toString());
        // lastOtp is the code the server issued last.
        otp.otp.setText(server.lastOtp());
        otp.verify.performClick();
        Activity_password_new password = next(otp, Activity_password_new.class);
        password.Pass.setText("newpass12");
        password.conPass.setText("newpass12");
        password.reset.performClick();
        login = next(password, Login_Activity.class);
        assertEquals(context.getString(R.string.password_change_msg), ShadowToast.getTextOfLatestToast());
        // The server's user record now holds the new password.
        assertEquals("newpass12", ann.password);

        login.edtemail.setText("ann@example.org");
        login.edtpassword.setText("newpass12");
        login.signinbtn.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * An unknown email is flagged; a second request while the code is valid goes on to the code screen; a wrong
     * code is refused; the new password's checks; and without a verified code the server keeps the old password.
     */
    @Test
    public void refusedResets() throws Exception {
        BackendServer.User ann = server.addUser("Ann", "ann@example.org", "secret12", "annie", null);
        // An unknown email gets the s34 error on the email field.
        Forget_Email_Activity unknown = askCode("nobody@example.org");
        waitFor(() -> context.getString(R.string.s34).equals(error(unknown.email)));
        // A first request for the registered email goes on to the code screen; the code it issued
        // is kept.
        nextStarted(askCode("ann@example.org"));
        String code = server.lastOtp();
        Activity_Forget_pass_otp otp = next(askCode("ann@example.org"), Activity_Forget_pass_otp.class);
        // A repeat request while that code is valid also moves on and leaves lastOtp unchanged, so
        // no new code is issued.
        assertEquals(code, server.lastOtp());

        // Picks a code that surely differs from the real one: 654321 if the real code is 123456,
        // otherwise 123456.
        otp.otp.setText(code.equals("123456") ? "654321" : "123456");
        otp.verify.performClick();
        waitFor(() -> context.getString(R.string.incorrect_otp).equals(error(otp.otp)));
        assertNull(shadowOf(otp).getNextStartedActivity());

        // Opened directly with only the email extra, so no code was verified for this reset.
        Activity_password_new password = Robolectric.buildActivity(Activity_password_new.class,
                new Intent().putExtra("email", "ann@example.org")).setup().get();
        // "newpass" has seven characters and fails the length check.
        password.Pass.setText("newpass");
        password.conPass.setText("newpass");
        password.reset.performClick();
        assertEquals(context.getString(R.string.error_password_length), error(password.Pass));
        password.Pass.setText("newpass12");
        // The password is now long enough, but the confirmation still holds "newpass", so the
        // mismatch error goes on the confirm field.
        password.reset.performClick();
        assertEquals(context.getString(R.string.unmatch_pass), error(password.conPass));
        password.conPass.setText("newpass12");
        password.reset.performClick();
        // Both entries pass the local checks; the server refuses the unverified reset, and the
        // screen shows its error toast.
        waitFor(() -> context.getString(R.string.something_is_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret12", ann.password);
    }

    private static Forget_Email_Activity askCode(String email) {
        Forget_Email_Activity forget = Robolectric.buildActivity(Forget_Email_Activity.class).setup().get();
        forget.email.setText(email);
        forget.getotp.performClick();
        return forget;
    }
}
