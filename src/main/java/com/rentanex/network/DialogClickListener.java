/*
 * Routes a button click inside an AlertDialog to one static handler on one of several screens,
 * picked by the selector fixed at construction, so one listener class serves many dialogs. The
 * dialog goes along with the clicked view so the handler can close it.
 */
package com.rentanex.network;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    // Picks which screen's dialog handler the click is forwarded to.
    public final int selector;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog alertDialog, int selector) {
        this.selector = selector;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                MainActivity.onDialogDismissClick(dialog, v);
                break;
            case 1:
                Network_Fragment.dismissDialogOnClick(dialog, v);
                break;
            case 2:
                Network_Fragment.dismissPingDialogOnClick(dialog, v);
                break;
            case 3:
                Profile_Fragment.onDialogCancelClick(dialog, v);
                break;
            // Any selector outside 0 to 3, such as 4 or -1, lands here.
            default:
                Wallet_Fragment.onNoticeDismissClick(dialog, v);
        }
    }
}
