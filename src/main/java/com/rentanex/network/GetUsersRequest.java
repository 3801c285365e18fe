/*
 * Builds the POST request that asks the server for a user's team list, keyed by the fragment's
 * referral code; replies go to a NetworkTeamResponseListener.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class GetUsersRequest extends StringRequest {
    public final Network_Fragment fragment;

    public GetUsersRequest(Network_Fragment network_Fragment, NetworkTeamResponseListener listener, ErrorDispatcher errorListener) {
        super(Method.POST, "https://api.service.example/apis/v3/get-users", listener, errorListener);
        fragment = network_Fragment;
    }

    /**
     * Volley calls this when it builds the request body, so referralCode and the clock are read at
     * send time rather than when the request is created.
     */
    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        // Uses the device's default time zone, with 24-hour HH and English digits, so current_time
        // is device-local wall time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        params.put("username", fragment.referralCode);
        params.put("type", "0");
        params.put("current_time", dateFormat.format(date));
        params.put("max", "100");
        return params;
    }
}
