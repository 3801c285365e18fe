/*
 * Adapts one DialogInterface click callback to one of three dialog handlers, chosen by the
 * selector fixed at construction. The stored target is cast to the matching screen type only when
 * the click arrives, so the selector and the target's type must agree.
 */
package com.rentanex.network;

import android.content.DialogInterface;

/** Routes dialog clicks to the handler picked by {@code selector}. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public DialogClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any selector other than 0 or 1 reaches the Profile_Fragment handler, and a target of
        // another type fails with ClassCastException at click time.
        switch (selector) {
            case 0:
                Home_Fragment.exitApp((Home_Fragment) target, dialog, which);
                break;
            case 1:
                LoginOptions_Activity.onLanguageChosen((LoginOptions_Activity) target, dialog, which);
                break;
            default:
                Profile_Fragment.onLanguageChosen((Profile_Fragment) target, dialog, which);
                break;
        }
    }
}
