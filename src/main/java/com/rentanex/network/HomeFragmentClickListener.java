/*
 * Forwards a view click to one of three Home_Fragment static handlers, passing the stored fragment
 * and the clicked view, with the constructor's selector picking the handler.
 */
package com.rentanex.network;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final Home_Fragment fragment;

    /** selector: 0=openNews, 1=openShareDialog, other=openNotifications */
    public HomeFragmentClickListener(Home_Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every value besides 0 and 1, negatives included, opens notifications.
        switch (selector) {
            case 0: Home_Fragment.openNews(fragment, v); break;
            case 1: Home_Fragment.openShareDialog(fragment, v); break;
            default: Home_Fragment.openNotifications(fragment, v); break;
        }
    }
}
