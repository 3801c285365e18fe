/*
 * Posts the user's email to the social endpoint with the socials value "fb", as a Volley string
 * request whose answer and error go to the given listeners. Volley calls getParams to build the
 * form-encoded POST body.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class FacebookSocialRequest extends StringRequest {
    public final String email;

    public FacebookSocialRequest(ProfileResponseListener listener, ErrorDispatcher errorListener, String email) {
        // Same URL and method as the other social requests. Only the "socials" value differs.
        super(Method.POST, "https://api.app-backend.example/apis/v1/social", listener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("socials", "fb");
        return map;
    }
}
