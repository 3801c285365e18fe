/*
 * Opens the share screen through the home tab's ShareBox. It checks that the screen shows the
 * user's username as the referral code and that sharing sends it through a chooser wrapping a
 * plain-text intent.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest extends TabTest {

    @Test
    public void shareBoxSharesTheReferralCode() {
        logIn(server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null));
        start().binding.ShareBox.performClick();
        // The fragment transaction runs on the main looper, so the looper is drained before the
        // fragment is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // Found by type among all attached fragments rather than by container id.
        Share_Fragment share = (Share_Fragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(Share_Fragment.class::isInstance).findFirst().get();
        assertEquals("annlee", share.binding.referralCode.getText().toString());

        share.binding.shareBtn.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nUse my referral code : annlee"));
    }
}
