/*
 * Volley POST whose form body is rebuilt on every getParams call from the fragment's email,
 * Base64-encoded API key and ReferralCode, plus the device time. The response goes to the
 * DispatchAdapter and any error goes to the ErrorDispatcher.
 */
package com.rentanex.network;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import app.dispatch.DispatchAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** POST to sync_data with the user's email, API key, current time and referral code. */
public final class SyncDataRequest2 extends StringRequest {
    public final Home_Fragment fragment;

    public SyncDataRequest2(Home_Fragment fragment, DispatchAdapter response,
            ErrorDispatcher error) {
        super(Request.Method.POST, "https://api.sample-host.example/apis/v3/sync_data", response, error);
        this.fragment = fragment;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the device clock, not the fragment's tracked server time; Locale.ENGLISH keeps the
        // digits ASCII.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        String apiKeyValue = Base64.encodeToString(fragment.Apikey.getBytes(), Base64.NO_WRAP);
        params.put("email", fragment.EmailId);
        params.put("apikey", apiKeyValue);
        params.put("current_time", currentTime);
        // The referral code is sent under the key username.
        params.put("username", fragment.ReferralCode);
        return params;
    }
}
