/*
 * Posts the user's sync data from Splash_Activity to the v3 sync endpoint. The body is built when
 * Volley asks for it, and the API key decides which fields it carries.
 */
package com.rentanex.network;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.dispatch.DispatchAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class SyncDataRequest extends StringRequest {
    public final Splash_Activity activity;

    public SyncDataRequest(Splash_Activity activity, SplashSyncListener listener, DispatchAdapter errorListener) {
        super(Request.Method.POST, "https://api.app-backend.example/apis/v3/sync_data", listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        // Uses local device time on a 24-hour clock. The English locale keeps the digits ASCII
        // whatever the device language is.
        final String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // With an empty key, the apikey field is left out. With any other value, the key is sent
        // Base64-encoded. A null key takes the else branch and throws NullPointerException at
        // getBytes.
        if (Objects.equals(activity.Apikey, "")) {
            // String.valueOf turns a null email into the text null here, while the other branch
            // passes the value through unchanged.
            map.put("email", String.valueOf(activity.UserEmail));
            map.put("current_time", currentTime);
            map.put("username", activity.userName);
        } else {
            map.put("email", activity.UserEmail);
            map.put("apikey", Base64.encodeToString(activity.Apikey.getBytes(), Base64.NO_WRAP));
            map.put("current_time", currentTime);
            map.put("username", activity.userName);
        }

        return map;
    }
}
