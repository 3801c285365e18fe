/*
 * Serves as the click listener for one button on either the network or the profile screen. It
 * forwards the fragment, its activity and the shared preferences to that screen's static handler.
 */
package com.rentanex.network;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    // 0 for the Network_Fragment handler, 1 for the Profile_Fragment handler.
    public final int selector;
    public final Fragment fragment;
    public final MainActivity activity;
    public final SharedPreferences preferences;

    /**
     * Each constructor fixes the selector, so the selector always matches the fragment's real type
     * and the casts in onClick hold.
     */
    public FragmentClickListener(Network_Fragment network_Fragment, MainActivity mainActivity, SharedPreferences sharedPreferences) {
        this.selector = 0;
        this.fragment = network_Fragment;
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
    }

    public FragmentClickListener(Profile_Fragment profile_Fragment, SharedPreferences sharedPreferences, MainActivity mainActivity) {
        this.selector = 1;
        this.fragment = profile_Fragment;
        this.preferences = sharedPreferences;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                Network_Fragment.onPingButtonClick((Network_Fragment) this.fragment, this.activity, this.preferences, v);
                break;
            // Selector 1 lands here, and the second constructor guarantees the downcast to
            // Profile_Fragment.
            default:
                Profile_Fragment.onLogoutClick((Profile_Fragment) this.fragment, this.preferences, this.activity, v);
        }
    }
}
