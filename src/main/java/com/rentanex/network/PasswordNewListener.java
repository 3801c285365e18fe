/*
 * Routes the new-password request's outcome back to Activity_password_new. Errors go to
 * handlePasswordError, and the String body goes to handlePasswordResponse.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PasswordNewListener implements Response.Listener, Response.ErrorListener {
    public final Activity_password_new activity;

    public PasswordNewListener(Activity_password_new activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Activity_password_new.handlePasswordError(activity, error);
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because the paired request is a StringRequest.
        Activity_password_new.handlePasswordResponse(activity, (String) response);
    }
}
