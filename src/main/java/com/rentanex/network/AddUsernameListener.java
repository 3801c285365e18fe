/*
 * Adapts three callback styles to Add_Username_Activity: Volley success, Volley error and a Play
 * services task success. Each is forwarded together with the held activity.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

public final class AddUsernameListener implements Response.Listener, Response.ErrorListener, OnSuccessListener {
    public final Add_Username_Activity activity;

    public AddUsernameListener(Add_Username_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Add_Username_Activity.handleServerTimeError(activity, error);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the paired request delivers a JSONObject.
        Add_Username_Activity.handleServerTime(activity, (JSONObject) response);
    }

    @Override
    public void onSuccess(Object result) {
        // The task result is passed on as the token, and a non-String result throws
        // ClassCastException.
        Add_Username_Activity.onTokenReceived(activity, (String) result);
    }
}
