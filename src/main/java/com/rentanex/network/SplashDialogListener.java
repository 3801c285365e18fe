/*
 * Handles dialog button presses for the splash screen and forwards both the dialog and the which
 * button code. Action 0 goes to the finish handler, and any other value goes to the exit handler.
 */
package com.rentanex.network;

import android.content.DialogInterface;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Splash_Activity activity;

    public SplashDialogListener(Splash_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                Splash_Activity.onFinishDialogClick(activity, dialog, which);
                break;
            default:
                Splash_Activity.onExitDialogClick(activity, dialog, which);
                break;
        }
    }
}
