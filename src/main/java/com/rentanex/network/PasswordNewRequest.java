/*
 * Posts the new password for the account held in Activity_password_new. Both email and password
 * are Base64-encoded with NO_WRAP when Volley builds the form body, so the activity's fields must
 * be set before sending.
 */
package com.rentanex.network;

import android.util.Base64;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PasswordNewRequest extends StringRequest {
    public final Activity_password_new activity;

    public PasswordNewRequest(Activity_password_new activity, PasswordNewListener listener, PasswordNewListener errorListener) {
        super(Method.POST, "https://api.app-backend.example/apis/v2/auth/a1/password_new", listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        final String encodedEmail = Base64.encodeToString(activity.email.getBytes(), Base64.NO_WRAP);
        final String encodedPassword = Base64.encodeToString(activity.PasswordHolder.getBytes(), Base64.NO_WRAP);
        map.put("email", encodedEmail);
        // The encoded password travels under the code key, so the server must read it from that
        // field name.
        map.put("code", encodedPassword);
        return map;
    }
}
