/*
 * Stores the fragment, activity, preferences, user id and user email given at construction. On a
 * click it passes all of them, with the clicked view, to one of five static Profile_Fragment
 * handlers picked by the action number. Each view gets its own listener instance carrying its own
 * action.
 */
package com.rentanex.network;

import android.content.SharedPreferences;
import android.view.View;

// Routes a profile click to the Profile_Fragment handler chosen by action.
public final class ProfileActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 3 select the Facebook, Instagram, Twitter and Telegram click
     * handlers in that order.
     */
    public final int action;
    public final Profile_Fragment fragment;
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final int userId;
    public final String userEmail;

    /**
     * Action comes last in the argument list, but it is the only value the switch reads; the rest
     * are only forwarded.
     */
    public ProfileActionListener(Profile_Fragment fragment, MainActivity activity, SharedPreferences preferences, int userId, String userEmail, int action) {
        this.action = action;
        this.fragment = fragment;
        this.activity = activity;
        this.preferences = preferences;
        this.userId = userId;
        this.userEmail = userEmail;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 3, negative values included, falls through to the rate handler,
        // so a new action needs its own case above default.
        switch (action){
            case 0:
                Profile_Fragment.onFacebookClick(this.fragment, this.activity, this.preferences, this.userId, this.userEmail, view);
            return;
            case 1:
                Profile_Fragment.onInstagramClick(this.fragment, this.activity, this.preferences, this.userId, this.userEmail, view);
            return;
            case 2:
                Profile_Fragment.onTwitterClick(this.fragment, this.activity, this.preferences, this.userId, this.userEmail, view);
            return;
            case 3:
                Profile_Fragment.onTelegramClick(this.fragment, this.activity, this.preferences, this.userId, this.userEmail, view);
            return;
            default:
                Profile_Fragment.onRateClick(this.fragment, this.activity, this.preferences, this.userId, this.userEmail, view);
            return;
        }
    }
}
