/*
 * Routes a Volley String response to one of two screens chosen at construction. Action 0 treats
 * the stored activity as Forget_Email_Activity, and any other value treats it as Signup_Activity.
 * The activity must be of that type, or the cast throws ClassCastException.
 */
package com.rentanex.network;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

public final class ResponseDispatcher implements Response.Listener {
    public final int action;
    public final AppCompatActivity activity;

    public ResponseDispatcher(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        final String responseStr = (String) response;
        switch (action) {
            case 0:
                Forget_Email_Activity.handleOtpResponse((Forget_Email_Activity) activity, responseStr);
                break;
            default:
                Signup_Activity.onEmailCheckResponse((Signup_Activity) activity, responseStr);
                break;
        }
    }
}
