/*
 * Runnable that shows the plus-one ad on a Home_Fragment when run, so it can be posted for later
 * execution. Action 0 calls showPlusOneAdNow, and any other value calls showPlusOneAd.
 */
package com.rentanex.network;

public final class HomeRunnable implements Runnable {
    public final int action;
    public final Home_Fragment fragment;

    public HomeRunnable(Home_Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Home_Fragment.showPlusOneAdNow(fragment);
                break;
            default:
                Home_Fragment.showPlusOneAd(fragment);
                break;
        }
    }
}
