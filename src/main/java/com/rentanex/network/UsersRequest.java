/*
 * Sends a POST to the get-users endpoint, with the reply going to the given team listener and
 * failures to the ErrorDispatcher. The form body, built by getParams, sends the fragment's
 * referralCode as username, along with fixed type and max values and the current local time.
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

/**
 * A POST whose form fields come from getParams.
 */
public final class UsersRequest extends StringRequest {
    /**
     * Read each time getParams runs, so the request uses the fragment's referral code at the
     * moment the body is built.
     */
    public final Network_Fragment fragment;

    public UsersRequest(Network_Fragment fragment, NetworkTeamResponseListener listener, ErrorDispatcher errorListener) {
        super(Method.POST, "https://api.app-backend.example/apis/v3/get-users", listener,errorListener);
        this.fragment=fragment;


    }


    @Override
    public final Map getParams() {
        // A new map is built on every call, so current_time reflects the moment the form body is
        // created.
        Map params = new HashMap();
        // Uses English digits and the default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();

        params.put("username", fragment.referralCode);
        params.put("type", "1");
        params.put("current_time", dateFormat.format(date));
        params.put("max", "100");

        return params;
    }


}
