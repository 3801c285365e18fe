/*
 * Posts the email from Signup_Activity to a URL supplied by the caller, so the same class can
 * target different endpoints. The ResponseDispatcher must be built with a non-zero action, or the
 * reply is cast to Forget_Email_Activity.
 */
package com.rentanex.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class SignupRequest extends StringRequest {
    public final Signup_Activity activity;

    public SignupRequest(Signup_Activity activity, String url, ResponseDispatcher listener, ErrorDispatcher errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        // Read when Volley builds the body, so EmailHolder must be set before the request is
        // queued.
        map.put("email", activity.EmailHolder);
        return map;
    }
}
