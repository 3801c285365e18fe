/*
 * Stateless dialog listener that hands every click to Login_Activity.ignoreDialogClick, whichever
 * button was pressed.
 */
package com.rentanex.network;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Login_Activity.ignoreDialogClick(dialog, which);
    }
}
