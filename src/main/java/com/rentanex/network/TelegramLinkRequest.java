/*
 * Posts the user's email with a fixed socials value to the social endpoint. The email is taken at
 * construction, and the reply goes to a ProfileResponseListener.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class TelegramLinkRequest extends StringRequest{
    public final String email;

    public TelegramLinkRequest(ProfileResponseListener listener, ErrorDispatcher errorListener, String email) {
        // Same URL and method as the Twitter request. Only the "socials" value differs.
        super(Method.POST, "https://api.app-backend.example/apis/v1/social", listener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        // This constant is the only field that tells the server which social account the request
        // concerns.
        map.put("socials", "tg");
        return map;
    }
}
