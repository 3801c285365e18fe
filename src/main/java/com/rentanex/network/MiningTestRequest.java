/*
 * Builds a Volley POST whose form body reports the user's combined reward coins and the current
 * time. Volley calls getParams when it encodes the body, and that call also cancels fragment.main
 * and reloads the fragment's LastActiveTime from the database as side effects. The response and
 * any error go to the two listeners passed to the constructor.
 */
package com.rentanex.network;

import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.applovin.impl.mediation.debugger.ui.a.MiningTestResponseListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** POST to _mining_test with the user's reward coins and timestamps. */
public final class MiningTestRequest extends StringRequest {
    public final Home_Fragment fragment;
    public final SharedPreferences preferences;

    public MiningTestRequest(Home_Fragment fragment, MiningTestResponseListener success,
            ErrorDispatcher error, SharedPreferences preferences) {
        super(Request.Method.POST, "https://api.sample-host.example/apis/v3/_mining_test", success, error);
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public final Map getParams() {
        fragment.main.cancel();

        // One formatted instant from fragment.format stamps last_active, last_update and
        // referral_last_update, so all three always match.
        String currentTime = fragment.format.format(new Date());
        HashMap<String, String> payload = new HashMap<>();

        fragment.LastActiveTime = fragment.databaseHelper.getLastActiveTime(fragment.UserId);
        int rewardCoin = preferences.getInt("reward_coin", 0);
        int adsRewardCoin = preferences.getInt("ads_reward_coin", 0);
        // Example: reward_coin 40 and ads_reward_coin 5 give 45, which is sent as both balance and
        // plus. A missing key counts as 0.
        int finalBalance = rewardCoin + adsRewardCoin;

        // NO_WRAP keeps a newline out of the encoded form value; getBytes uses the platform
        // default charset.
        String apiKeyValue = Base64.encodeToString(fragment.Apikey.getBytes(), Base64.NO_WRAP);

        payload.put("email", fragment.EmailId);
        payload.put("last_active", currentTime);
        payload.put("balance", String.valueOf(finalBalance));
        payload.put("plus", String.valueOf(finalBalance));
        payload.put("apikey", apiKeyValue);
        payload.put("last_update", currentTime);
        payload.put("referral_last_update", currentTime);

        return payload;
    }
}
