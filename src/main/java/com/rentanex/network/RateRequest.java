/*
 * Posts one email to the rate endpoint. Unlike the screen-bound requests, this class takes the
 * email at construction instead of reading an activity at send time, so the body is fixed once the
 * request exists.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class RateRequest extends StringRequest {
    public final String email;

    public RateRequest(Response.Listener<String> listener, ErrorDispatcher errorListener, final String email) {
        // POST to the v2 rate endpoint. The email is the only form field.
        super(Method.POST, "https://api.app-backend.example/apis/v2/auth/a1/rate", listener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return map;
    }
}
