/*
 * POST request that sends the user's referral code and a caller-supplied time string to the
 * server's mining notification endpoint.
 */
package com.rentanex.network;

import app.dispatch.DispatchAdapter;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class MiningNotificationRequest extends StringRequest {
    public final Network_Fragment fragment;
    public final String time;

    public MiningNotificationRequest(Network_Fragment network_Fragment, DispatchAdapter listener, ErrorDispatcher errorListener, String time) {
        super(Method.POST, "https://api.service.example/apis/v3/send-mining-notification", listener, errorListener);
        fragment = network_Fragment;
        this.time = time;
    }

    /**
     * The time is fixed at construction, but referralCode is read from the fragment only when
     * Volley builds the body.
     */
    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("username", fragment.referralCode);
        params.put("time", time);
        return params;
    }
}
