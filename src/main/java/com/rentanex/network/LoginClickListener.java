/*
 * One View.OnClickListener class serves six Login_Activity actions. The constructor fixes which
 * static handler runs, and each click passes the stored activity and the clicked view to that
 * handler.
 */
package com.rentanex.network;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int selector;
    public final Login_Activity activity;

    /**
     * selector: 0=showComingSoon, 1=showMessageToast, 2=openLoginOptions,
     * 3=openSignup, 4=openForgetPassword, other=onLoginClick
     */
    public LoginClickListener(Login_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every value outside 0 to 4, such as 5 or -1, runs onLoginClick.
        switch (selector) {
            case 0: Login_Activity.showComingSoon(activity, v); break;
            case 1: Login_Activity.showMessageToast(activity, v); break;
            case 2: Login_Activity.openLoginOptions(activity, v); break;
            case 3: Login_Activity.openSignup(activity, v); break;
            case 4: Login_Activity.openForgetPassword(activity, v); break;
            default: Login_Activity.onLoginClick(activity, v); break;
        }
    }
}
