/*
 * Shares one click listener class across four screens. The selector picks the static handler, and
 * the two Object fields are cast to that handler's types only on click, so the argument order at
 * construction must match.
 */
package com.rentanex.network;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/** Routes view clicks to the handler picked by {@code selector}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as second, then first: new ViewClickDispatcher(fragment, activity, 0)
     * stores the fragment in second and the activity in first.
     */
    public ViewClickDispatcher(Object second, Object first, int selector) {
        this.selector = selector;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes selector 1 for the exact-alarm settings handler, with the activity in first and the
     * dialog in second.
     */
    public ViewClickDispatcher(MainActivity activity, AlertDialog dialog) {
        this.selector = 1;
        this.first = activity;
        this.second = dialog;
    }

    @Override
    public final void onClick(View v) {
        // There is no default branch, so a selector outside 0 to 3 does nothing.
        switch (selector) {
            case 0:
                Home_Fragment.startMining((Home_Fragment) second, (MainActivity) first, v);
                break;
            case 1:
                MainActivity.onExactAlarmSettingsClick((MainActivity) first, (AlertDialog) second, v);
                break;
            case 2:
                Notification_Activity.onBackClickWithIntent((Notification_Activity) second, (Intent) first, v);
                break;
            case 3:
                gameAdapter.onDownloadClick((gameAdapter) second, (games) first, v);
                break;
        }
    }
}
