/*
 * Posts the user id of a Notification_Activity as the form field "uid" to the passbook endpoint
 * and hands the response string or error to the supplied listeners. Volley calls getParams when it
 * builds the request body, so userID is read at send time rather than at construction.
 */
package com.rentanex.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PassbookRequest extends StringRequest {
   public final Notification_Activity activity;

   public PassbookRequest(Notification_Activity activity, Response.Listener<String> responseHandler, Response.ErrorListener errorListener) {
      super(Method.POST, "https://api.mining-app.example/apis/v3/passbook", responseHandler, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getParams() {
      HashMap data = new HashMap();
      data.put("uid", String.valueOf(this.activity.userID));
      return data;
   }
}
