/*
 * Volley POST request for login, with its success and error listeners supplied by the caller.
 * getParams reads the email and password from the Login_Activity fields and Base64-encodes each
 * one.
 */
package com.rentanex.network;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {
    public final Login_Activity activity;

    public LoginRequest(Login_Activity loginActivity, LoginResponseHandler loginResponseHandler, ErrorDispatcher errorListener) {
        super(Request.Method.POST, "https://api.sample-backend.example/apis/v2/auth/a1/login", loginResponseHandler, errorListener);
        this.activity = loginActivity;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("email", Base64.encodeToString(activity.EmailHolder.getBytes(), Base64.NO_WRAP));
        params.put("password", Base64.encodeToString(activity.PasswordHolder.getBytes(), Base64.NO_WRAP));

        return params;
    }
}
