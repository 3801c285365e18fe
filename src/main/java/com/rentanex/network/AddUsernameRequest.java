/*
 * Builds the form-encoded POST that submits a new account. Every field is read from the activity
 * when Volley asks for the body, not at construction, so the activity's holders must be filled
 * before the request is queued.
 */
package com.rentanex.network;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import app.dispatch.DispatchAdapter;

import java.util.HashMap;
import java.util.Map;

public final class AddUsernameRequest extends StringRequest {
    public final Add_Username_Activity activity;

    public AddUsernameRequest(Add_Username_Activity activity, String url, DispatchAdapter listener, ErrorDispatcher errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("full_name", activity.NameHolder);
        // Email and password are sent as Base64 text with NO_WRAP, so no line breaks enter the
        // form value. getBytes uses the platform default charset.
        map.put("email", Base64.encodeToString(activity.EmailHolder.getBytes(), Base64.NO_WRAP));
        map.put("password", Base64.encodeToString(activity.PasswordHolder.getBytes(), Base64.NO_WRAP));
        map.put("username", activity.UnameHolder);
        map.put("referby", activity.ReferralHolder);
        // A null token is sent as an empty string, so the token key is always present in the body.
        map.put("token", activity.Token == null ? "" : activity.Token);
        return map;
    }
}
