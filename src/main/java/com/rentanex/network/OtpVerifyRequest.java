/*
 * Posts the email and the entered code from Activity_Forget_pass_otp to the verify endpoint. Both
 * values are read when Volley builds the body, and OtpResponseListener takes both success and
 * error.
 */
package com.rentanex.network;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OtpVerifyRequest extends StringRequest {
    public final Activity_Forget_pass_otp activity;

    public OtpVerifyRequest(Activity_Forget_pass_otp activity, OtpResponseListener listener, OtpResponseListener errorListener) {
        super(Method.POST, "https://api.app-backend.example/apis/v2/auth/a1/verify", listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("email", activity.Emailholder);
        map.put("code", activity.oCode);
        return map;
    }
}
