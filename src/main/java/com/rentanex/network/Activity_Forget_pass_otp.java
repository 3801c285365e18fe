/*
 * Second step of a password reset: the user types the numeric code sent for the email address
 * given in the launching intent, and the activity sends it off to be checked. A tap on verify
 * shows the spinner, then CheckEditTextStatus validates and parses the code, and checkOtp queues
 * an OtpVerifyRequest. The reply goes through OtpResponseListener into onOtpResponse or
 * onOtpError, and every outcome hides the spinner again. The public static handle methods are the
 * only non-private way in to these private handlers. On success the email is passed on to
 * Activity_password_new and this screen leaves the task.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

public class Activity_Forget_pass_otp extends AppCompatActivity {


    Button verify;
    EditText otp;

    /**
     * Numeric form of the typed code, stored just before checkOtp runs; oCode keeps the raw text
     * it was parsed from.
     */
    int otp_code;
    TextView email;
    String Emailholder,oCode;
    ProgressBar otp_progress;
    RequestQueue queue;

    /**
     * Runs after onVerifyClick has made the spinner visible, so the empty branch must hide it
     * again; only non-empty input reaches the network call.
     */
    private void CheckEditTextStatus() {

        // Getting EditText value with the help of getText().toString() method.
        oCode = otp.getText().toString();

        if (TextUtils.isEmpty(oCode)) {

            otp_progress.setVisibility(View.GONE);
            otp.setError(getString(R.string.error_enter_otp));
            otp.requestFocus();
        } else {
            otp_code = Integer.parseInt(oCode);

            checkOtp();
        }

    }

    private void checkOtp() {
        // The same listener class is passed in both listener positions, so success and failure
        // replies both come back through OtpResponseListener.
        OtpVerifyRequest postRequest = new OtpVerifyRequest(this,
                new OtpResponseListener(this),
                new OtpResponseListener(this));

        queue.add(postRequest);
    }


    /**
     * Static bridge that passes a raw response string to the private onOtpResponse of the given
     * activity instance.
     */
    public static void handleOtpResponse(Activity_Forget_pass_otp activity, String response) {
        activity.onOtpResponse(response);
    }

    public static void handleOtpError(Activity_Forget_pass_otp activity, VolleyError error) {
        activity.onOtpError(error);
    }

    public static void handleVerifyClick(Activity_Forget_pass_otp activity, View v) {
        activity.onVerifyClick(v);
    }

    private void onOtpResponse(String response) {
        try {
            Log.d("OTP : ",""+response);
            JSONObject jsonObject = new JSONObject(response);
            boolean status = jsonObject.getBoolean("status");

            // A false status is handled the same way whatever the code is: a generic toast, with
            // no field error.
            if (status) {
                // Code table as handled here: 0 moves on, 1, 3 and 5 all show the incorrect-code
                // error, 6 shows the invalid-account error, and any other value ends in a toast.
                int code = jsonObject.getInt("code");

                if (code == 0) {
                    otp_progress.setVisibility(View.GONE);
                    Intent intent = new Intent(Activity_Forget_pass_otp.this, Activity_password_new.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so Back from the
                    // new-password screen cannot return to this code screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Emailholder stays null if the launching intent had no extras, and in that
                    // case a null email is passed on.
                    intent.putExtra("email", Emailholder);
                    startActivity(intent);
                    finish();
                } else if (code == 1) {
                    otp_progress.setVisibility(View.GONE);
                    otp.setError(getString(R.string.incorrect_otp));
                    otp.requestFocus();
                } else if (code == 3) {
                    otp_progress.setVisibility(View.GONE);
                    otp.setError(getString(R.string.incorrect_otp));
                    otp.requestFocus();
                } else if (code == 5) {
                    otp_progress.setVisibility(View.GONE);
                    otp.setError(getString(R.string.incorrect_otp));
                    otp.requestFocus();
                } else if (code == 6) {
                    otp_progress.setVisibility(View.GONE);
                    otp.setError(getString(R.string.account_invalid));
                    otp.requestFocus();
                } else {
                    otp_progress.setVisibility(View.GONE);
                    // The code is appended to the message, so a reply with code 4 shows the
                    // something-is-wrong text followed directly by 4.
                    Toast.makeText(this, getString(R.string.something_is_wrong) + code, Toast.LENGTH_LONG).show();
                }
            }
            else {
                otp_progress.setVisibility(View.GONE);
                Toast.makeText(this, R.string.something_is_wrong, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            otp_progress.setVisibility(View.GONE);
        }

    }

    private void onOtpError(VolleyError error) {

        // Any network or server error is logged through ErrorLogger and then shown as a generic
        // error on the code field, not as a toast.
        ErrorLogger.log("", error, "Verify API error");

        otp_progress.setVisibility(View.GONE);
        otp.setError(getString(R.string.something_is_wrong));
        otp.requestFocus();
    }

    private void onVerifyClick(View v) {
        otp_progress.setVisibility(View.VISIBLE);
        // Calling method to check final result ..
        CheckEditTextStatus();

    }

    /**
     * Reads app_lang from the Language_Setting preferences, falling back to the device language,
     * and applies it both as the JVM default locale and to the base context resources.
     */
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language_Setting", MODE_PRIVATE);
        String language = prefs.getString("app_lang",Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so that the layout and its strings are inflated with the
        // chosen language.
        loadLocale();
        setContentView(R.layout.activity_send_otp);
        // Each instance owns its own queue, which onDestroy stops.
        queue = Volley.newRequestQueue(this);

        otp = findViewById(R.id.otp);
        verify = findViewById(R.id.verify);
        email = findViewById(R.id.email);
        otp_progress = findViewById(R.id.otp_progress);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            Emailholder = extras.getString("email");
            email.setText(Emailholder);
        }

        // The second argument tells the shared ActivityClickListener class which screen it serves;
        // Activity_password_new passes 1 and Add_Username_Activity passes 2.
        verify.setOnClickListener(new ActivityClickListener(this, 0));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so replies to requests still in flight are not
        // handled after the activity is gone.
        queue.stop();
    }
}
