/*
 * Opens the wallet tab for a new user and checks the balance text. It also checks that the address
 * is copied to the clipboard with a toast, and that withdraw shows a notice dialog which its
 * button closes.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest extends TabTest {

    @Test
    public void copyAddressAndWithdrawNotice() {
        logIn(server.addUser("Ann Lee", "ann@example.com", "pw", "annlee", null));
        Wallet_Fragment wallet = openTab(R.id.wallet);
        // 10 is the sign-up bonus the backend credits to every new user.
        assertEquals("10", wallet.binding.coinBalance.getText().toString());

        wallet.binding.copyAddress.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        // The address put on the clipboard is the username.
        assertEquals("annlee", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast());

        wallet.binding.withdraw.performClick();
        assertEquals(context.getString(R.string.soon), dialogText(R.id.subtitle));
        // The notice's close button has the id btnok, in lower case, and must dismiss the dialog.
        assertFalse(clickInDialog(R.id.btnok).isShowing());
    }
}
