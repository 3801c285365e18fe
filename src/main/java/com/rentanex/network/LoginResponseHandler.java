/*
 * Volley listener shared by several Login_Activity requests: type chooses the handler, 0 for the
 * login reply, 1 for server-time JSON, and any other value for the miner count. The type must
 * match the request, or the cast fails. Errors for every type go to onTimeUrlError.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

// Response listener/error listener implementations
public final class LoginResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final Login_Activity loginActivity;

    public LoginResponseHandler(Login_Activity activity, int type) {
        this.type = type;
        this.loginActivity = activity;
    }

    @Override
    public void onResponse(Object response) {
        switch (type) {
            case 0:
                Login_Activity.handleLoginResponse(loginActivity, (String) response);
                break;
            case 1:
                Login_Activity.parseServerTime(loginActivity, (JSONObject) response);
                break;
            default:
                Login_Activity.handleMinerCountResponse(loginActivity, (String) response);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Login_Activity.onTimeUrlError(loginActivity, error);
    }
}
