/*
 * A Volley success listener that passes each response to a static Home_Fragment handler, together
 * with the fragment and preferences it was built with. It keeps no state beyond those two
 * references.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.rentanex.network.Home_Fragment;

/**
 * The app's own success listener of MiningTestRequest (R8 placed it in this package). It hands
 * the body, with the preferences that hold the reward coins, to Home_Fragment.
 */
public final class MiningTestResponseListener implements Response.Listener {
    public final Home_Fragment fragment;
    public final SharedPreferences preferences;

    public MiningTestResponseListener(Home_Fragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers the body as a String.
        Home_Fragment.onMiningTestResponse(fragment, preferences, (String) response);
    }
}
