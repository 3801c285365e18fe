/*
 * Sends a POST carrying the email from Forget_Email_Activity to the reset endpoint. The reply goes
 * to a ResponseDispatcher, which must be built with action 0 to reach Forget_Email_Activity, and
 * failures go to the error dispatcher.
 */
package com.rentanex.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class ForgetEmailRequest extends StringRequest {
    public final Forget_Email_Activity activity;

    public ForgetEmailRequest(Forget_Email_Activity activity, ResponseDispatcher listener, ErrorDispatcher errorListener) {
        super(Request.Method.POST, "https://api.app-backend.example/apis/v2/auth/a1/reset", listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        // Read at send time, so Emailholder must already be set when the request is queued.
        map.put("email", activity.Emailholder);
        return map;
    }
}
