/*
 * Shared Volley callback for splash-screen requests. Errors branch on the action: 0 goes to the
 * app-setting handler, and anything else goes to the server-time handler.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class SplashResponseListener implements Response.ErrorListener, Response.Listener {
    public final int action;
    public final Splash_Activity activity;

    public SplashResponseListener(Splash_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (action) {
            case 0:
                Splash_Activity.onAppSettingError(activity, error);
                break;
            default:
                Splash_Activity.onServerTimeError(activity, error);
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // Success ignores the action and always reaches the server-time handler. A body that is
        // not a JSONObject throws ClassCastException.
        Splash_Activity.onServerTimeResponse(activity, (JSONObject) response);
    }
}
