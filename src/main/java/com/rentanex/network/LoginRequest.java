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
        String emailHolder = activity.EmailHolder;
        String passwordHolder = activity.PasswordHolder;

        byte[] encodeValue0 = emailHolder.getBytes();
        String emailHolder2 = Base64.encodeToString(encodeValue0, Base64.NO_WRAP);

        byte[] encodeValue1 = passwordHolder.getBytes();
        String passwordHolder2 = Base64.encodeToString(encodeValue1, Base64.NO_WRAP);

        params.put("email", emailHolder2);
        params.put("password", passwordHolder2);

        return params;
    }
}
