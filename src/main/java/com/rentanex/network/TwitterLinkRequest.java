/*
 * Posts the stored email with a fixed socials value to the shared social endpoint. The email is
 * captured at construction, and the reply goes to a ProfileResponseListener.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class TwitterLinkRequest extends StringRequest {
    public final String email;

    public TwitterLinkRequest(ProfileResponseListener listener, ErrorDispatcher errorListener, final String email) {
        // A POST, so the map below becomes a form-encoded body.
        super(Method.POST, "https://api.app-backend.example/apis/v1/social", listener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        // The socials value is what separates this request from the other one sent to the same
        // endpoint.
        map.put("socials", "tw");
        return map;
    }
}
