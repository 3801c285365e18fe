/*
 * Routes a view click to one of six static Profile_Fragment handlers, chosen by the integer action
 * fixed at construction.
 */
package com.rentanex.network;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Profile_Fragment fragment;

    public ProfileClickListener(Profile_Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0–4 pick specific handlers. Any other value, for example 5 or -1, falls through to
        // the language change.
        switch (this.action) {
            case 0:
                Profile_Fragment.onProfileEditClick(this.fragment, view);
                return;
            case 1:
                Profile_Fragment.onWhitepaperClick(this.fragment, view);
                return;
            case 2:
                Profile_Fragment.onWebsiteClick(this.fragment, view);
                return;
            case 3:
                Profile_Fragment.onFaqClick(this.fragment, view);
                return;
            case 4:
                Profile_Fragment.onNewsClick(this.fragment, view);
                return;
            default:
                Profile_Fragment.onChangeLanguageClick(this.fragment, view);
                return;
        }
    }
}
