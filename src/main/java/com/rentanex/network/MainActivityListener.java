/*
 * Lets one object serve as a Volley response listener, a bottom-navigation listener and a task
 * success listener for MainActivity, forwarding each callback to a static method there.
 */
package com.rentanex.network;

import android.view.MenuItem;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;

import org.json.JSONObject;

public final class MainActivityListener implements Response.Listener, NavigationBarView.OnItemSelectedListener, OnSuccessListener {
    // Picks which MainActivity callback a Volley response is forwarded to.
    public final int selector;
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return MainActivity.onNavigationItemSelected(activity, menuItem);
    }

    /**
     * Only this callback reads the selector. Selector 0 expects a String reply and any other value
     * a JSONObject, so the selector must match the request type or the cast throws.
     */
    @Override
    public void onResponse(Object response) {
        switch (selector) {
            case 0:
                MainActivity.onFirebaseTokenResponse(activity, (String) response);
                break;
            default:
                MainActivity.onNewsDataResponse(activity, (JSONObject) response);
        }
    }

    /**
     * The cast assumes the task's result is a token string.
     */
    @Override
    public void onSuccess(Object o) {
        MainActivity.onFirebaseTokenReceived(activity, (String) o);
    }
}
