/*
 * Gives Signup_Activity one listener class for five buttons. The action set at construction
 * decides which static handler a click reaches, and the activity is passed along with the view.
 */
package com.rentanex.network;

import android.view.View;

/** Dispatches click events to Signup_Activity handlers selected by {@code action}. */
public final class SignupClickListener implements View.OnClickListener {
    public final int action;
    public final Signup_Activity activity;

    public SignupClickListener(Signup_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 map to the handlers in the order below. 4, or any other value including
        // negatives, runs the signup handler.
        switch (action) {
            case 0:
                Signup_Activity.onGoogleLoginClick(activity, view);
                break;
            case 1:
                Signup_Activity.onFacebookLoginClick(activity, view);
                break;
            case 2:
                Signup_Activity.onBackClick(activity, view);
                break;
            case 3:
                Signup_Activity.onLoginTextClick(activity, view);
                break;
            default:
                Signup_Activity.onSignupClick(activity, view);
                break;
        }
    }
}
