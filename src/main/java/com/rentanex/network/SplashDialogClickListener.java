/*
 * Handles the two buttons of a custom AlertDialog on the splash screen and passes the dialog to
 * the handler along with the activity. Action 0 calls the exit handler, and any other value calls
 * the rate handler.
 */
package com.rentanex.network;

import android.app.AlertDialog;
import android.view.View;

public final class SplashDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Splash_Activity activity;
    public final AlertDialog dialog;

    public SplashDialogClickListener(Splash_Activity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Splash_Activity.onExitButtonClick(activity, dialog, view);
                break;
            default:
                Splash_Activity.onRateButtonClick(activity, dialog, view);
                break;
        }
    }
}
