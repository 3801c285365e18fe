/*
 * Runs the first step of a password reset. The user enters an email, it is checked locally, it is
 * sent to the server, and the reply decides whether to move on to the OTP screen. onGetOtpClicked
 * shows the spinner and validates, valid input goes to sendOtp, which queues a Volley request, and
 * processOtpResponse parses the JSON reply. Emailholder is set during validation and read when the
 * reply arrives, carrying the address across the asynchronous call.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.Locale;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class Forget_Email_Activity extends AppCompatActivity {

    EditText email;
    Button getotp;
    DatabaseHelper databaseHelper;
    ProgressBar resetPassword_progress;
    /**
     * Trimmed address from the last validation; it is forwarded as the "email" extra to the OTP
     * screen.
     */
    String Emailholder;
    RequestQueue requestQueue;

    /**
     * Each rejection path hides the spinner that the click turned on; only the valid path leaves
     * it spinning until the server replies.
     */
    private void CheckEditTextStatus() {
        // Getting value from the EditText and storing it into Emailholder.
        Emailholder = email.getText().toString().trim();

        // Checking EditText is empty or no using TextUtils.
        if (TextUtils.isEmpty(Emailholder)) {
            resetPassword_progress.setVisibility(View.GONE);
            email.setError(getString(R.string.s5));
            email.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(Emailholder).matches()) {
            resetPassword_progress.setVisibility(View.GONE);
            email.setError(getString(R.string.s18));
            email.requestFocus();
        } else {
            sendOtp();
        }

    }

    /**
     * These public static entry points let other classes reach this activity's private handlers.
     */
    public static void logSendOtpError(VolleyError error) {
        logEmailOtpError(error);
    }

    public static void handleOtpResponse(Forget_Email_Activity activity, String response) {
        activity.processOtpResponse(response);
    }

    public static void onGetOtpClick(Forget_Email_Activity activity, View view) {
        activity.onGetOtpClicked(view);
    }

    private void onGetOtpClicked(View view) {
        resetPassword_progress.setVisibility(View.VISIBLE);
        this.CheckEditTextStatus();
    }

    private void processOtpResponse(String response) {
        try {
            Log.d("response reset :", "" + response);
            JSONObject jsonObject = new JSONObject(response);
            // The status flag gates everything: false shows the generic s27 toast, and true hands
            // the decision to the numeric code.
            if (jsonObject.getBoolean("status")) {
                int code = jsonObject.getInt("code");
                // Codes 0 and 3 both open the OTP screen with the same extra. The clear-task flags
                // drop this activity from the back stack, and finish closes it as well.
                if (code == 0) {
                    Log.d("OtpSent", "Otp Sent on register mail id.");
                    resetPassword_progress.setVisibility(View.GONE);
                    Intent intent = new Intent(Forget_Email_Activity.this, Activity_Forget_pass_otp.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("email", Emailholder);
                    startActivity(intent);
                    finish();

                }
                // Codes 2 and 4 keep the user here and mark the email field with an error.
                if (code == 2) {
                    resetPassword_progress.setVisibility(View.GONE);
                    email.setError(getString(R.string.s34));
                    email.requestFocus();
                }
                if (code == 3) {
                    Log.d("OtpSent", "Already Sent.");
                    resetPassword_progress.setVisibility(View.GONE);
                    Intent intent = new Intent(Forget_Email_Activity.this, Activity_Forget_pass_otp.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("email", Emailholder);
                    startActivity(intent);
                    finish();

                }
                if (code == 4) {
                    resetPassword_progress.setVisibility(View.GONE);
                    email.setError(getString(R.string.s18));
                    email.requestFocus();
                }

            } else {
                resetPassword_progress.setVisibility(View.GONE);
                Toast.makeText(Forget_Email_Activity.this, R.string.s27, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resetPassword_progress.setVisibility(View.GONE);
        }
    }

    private static void logEmailOtpError(VolleyError error) {
        ErrorLogger.logError("", error, "Email OTP API error");
    }

    /**
     * Applies the saved language to this activity's resources, falling back to the device language
     * when none was chosen.
     */
    private void loadLocale() {
        String language = getSharedPreferences("Language_Setting", MODE_PRIVATE).getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void sendOtp() {
        requestQueue.add(new ForgetEmailRequest(this, new ResponseDispatcher(this, 0), new ErrorDispatcher(8)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_forget__email);
        // The queue lives as long as this activity; onDestroy stops its dispatcher threads.
        requestQueue = Volley.newRequestQueue(this);
        databaseHelper = new DatabaseHelper(this);
        email = findViewById(R.id.email);
        getotp = findViewById(R.id.getotp);
        resetPassword_progress = findViewById(R.id.resetPassword_progress);
        getotp.setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
