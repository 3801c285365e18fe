/*
 * Routes clicks on the login-options screen to its static handlers, with the constructor's
 * selector choosing among the language picker, login and signup.
 */
package com.rentanex.network;

import android.view.View;

public final class LoginOptionsClickListener implements View.OnClickListener {
    public final int selector;
    public final LoginOptions_Activity activity;

    /** selector: 0=language picker, 1=openLogin, other=openSignup */
    public LoginOptionsClickListener(LoginOptions_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every selector except 0 and 1 reaches openSignup.
        switch (selector) {
            case 0: LoginOptions_Activity.onLanguageClick(activity, v); break;
            case 1: LoginOptions_Activity.openLogin(activity, v); break;
            default: LoginOptions_Activity.openSignup(activity, v); break;
        }
    }
}
