/*
 * Forwards a click to one of two Home_Fragment handlers. It passes along the fragment, its
 * MainActivity and a SharedPreferences captured when the listener was made. Action 0 calls the
 * gift handler, and any other value calls the ads handler.
 */
package com.rentanex.network;

import android.content.SharedPreferences;
import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final Home_Fragment fragment;
    public final MainActivity activity;
    public final SharedPreferences preferences;

    public HomeClickListener(Home_Fragment fragment, MainActivity activity, SharedPreferences preferences, int action) {
        this.action = action;
        this.fragment = fragment;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Home_Fragment.onGiftButtonClick(fragment, activity, preferences, view);
                break;
            default:
                Home_Fragment.onAdsButtonClick(fragment, activity, preferences, view);
                break;
        }
    }
}
