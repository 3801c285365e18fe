/*
 * Receives the sync request's String body and passes it to Splash_Activity. The SharedPreferences
 * and dialog builder captured at construction are handed over as well, as arguments to the
 * handler.
 */
package com.rentanex.network;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

public final class SplashSyncListener implements Response.Listener {
    public final Splash_Activity activity;
    public final SharedPreferences preferences;
    public final AlertDialog.Builder builder;

    public SplashSyncListener(Splash_Activity activity, SharedPreferences preferences, AlertDialog.Builder builder) {
        this.activity = activity;
        this.preferences = preferences;
        this.builder = builder;
    }

    @Override
    public final void onResponse(Object response) {
        Splash_Activity.onUserResponse(activity, preferences, builder, (String) response);
    }
}
