package com.rentanex.network;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.applovin.exoplayer2.an;

// Routes a Volley response to the Profile_Fragment handler chosen by kind; kind 4 serves the player event callback.
public final class ProfileResponseListener implements Response.Listener, com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * This constructor always sets kind to 4, which is only meant for invoke; onResponse would
     * take the default case and cast target to Profile_Fragment.
     */
    public ProfileResponseListener(com.applovin.exoplayer2.a.b.a_2 target, an.e_2 firstArg, an.e_2 secondArg, int index) {
        this.kind = 4;
        this.target = target;
        this.index = index;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void invoke(Object object) {
        com.applovin.exoplayer2.a.a_2.i((com.applovin.exoplayer2.a.b.a_2) target, index, (an.e_2) firstArg, (an.e_2) secondArg, (com.applovin.exoplayer2.a.b) object);
    }

    @Override
    public void onResponse(Object object) {
        // Kinds 0 to 2 have their own handlers and every other kind, 3 included, goes to the
        // Telegram handler. The response must be a String, and the stored values must be a
        // Profile_Fragment, MainActivity and SharedPreferences, or the casts throw.
        switch (this.kind){
            case 0:
                Profile_Fragment.onFacebookResponse((Profile_Fragment) target, (MainActivity) firstArg, (SharedPreferences) secondArg, index, (String) object);
            return;
            case 1:
                Profile_Fragment.onInstagramResponse((Profile_Fragment) target, (MainActivity) firstArg, (SharedPreferences) secondArg, index, (String) object);
            return;
            case 2:
                Profile_Fragment.onTwitterResponse((Profile_Fragment) target, (MainActivity) firstArg, (SharedPreferences) secondArg, index, (String) object);
            return;
            default:
                Profile_Fragment.onTelegramResponse((Profile_Fragment) target, (MainActivity) firstArg, (SharedPreferences) secondArg, index, (String) object);
            return;
        }
    }

    /**
     * n is stored as index and passed unchanged to the chosen response handler.
     */
    public ProfileResponseListener(Profile_Fragment fragment, MainActivity mainActivity, SharedPreferences sharedPreferences, int n, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.firstArg = mainActivity;
        this.secondArg = sharedPreferences;
        this.index = n;
    }
}
