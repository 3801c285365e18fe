/*
 * POST request that registers the device's push token on the server together with the activity's
 * user id.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class UpdateTokenRequest extends StringRequest {
    public final MainActivity activity;
    public final String token;

    public UpdateTokenRequest(MainActivity mainActivity, MainActivityListener listener, ErrorDispatcher errorListener, String token) {
        super(Method.POST, "https://api.service.example/apis/v3/update_token", listener, errorListener);
        activity = mainActivity;
        this.token = token;
    }

    /**
     * The token is captured at construction, while uId is read from the activity when Volley
     * builds the body and String.valueOf turns it into text.
     */
    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("token", token);
        params.put("uid", String.valueOf(activity.uId));
        return params;
    }
}
