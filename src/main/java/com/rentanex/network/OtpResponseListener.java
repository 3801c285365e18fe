/*
 * Receives both outcomes of the OTP verify request and forwards each to Activity_Forget_pass_otp,
 * so one instance can serve as both listener and error listener.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OtpResponseListener implements Response.Listener, Response.ErrorListener {
    public final Activity_Forget_pass_otp activity;

    public OtpResponseListener(Activity_Forget_pass_otp activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Activity_Forget_pass_otp.handleOtpError(activity, error);
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers a String here because the paired request is a StringRequest.
        Activity_Forget_pass_otp.handleOtpResponse(activity, (String) response);
    }
}
