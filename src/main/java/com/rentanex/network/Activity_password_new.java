/*
 * Final step of a password reset: the user enters a new password twice and the activity sends it
 * to the server, going back to the login screen when it is accepted. A tap on reset shows the
 * spinner, CheckEditTextStatus checks the two fields, and changePassword queues a
 * PasswordNewRequest. The reply goes through PasswordNewListener into onPasswordResponse or
 * onPasswordError, and each of those hides the spinner. The email from the launching intent is
 * kept in the email field, and the public static handle methods are the non-private entry points
 * to the private handlers.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_password_new extends AppCompatActivity {

    /**
     * Trimmed copies of the two password fields, refreshed on every reset tap before validation.
     */
    String PasswordHolder,ConPasswordHolder;
    EditText Pass,conPass;
    Button reset;

    String email;
    ProgressBar reset_progressBar;
    RequestQueue requestQueue;

    /**
     * Checks run in a fixed order: both fields filled, then the first at least 8 characters after
     * trimming, then an exact, case-sensitive match. Only the first field's length is checked,
     * since a match makes the second one the same length. For example, abc12345 and abc1234 pass
     * the length check, but the mismatch puts the error on the confirm field.
     */
    private void CheckEditTextStatus() {

        // Getting EditText value with the help of getText().toString() method.
        PasswordHolder = Pass.getText().toString().trim();
        ConPasswordHolder = conPass.getText().toString().trim();

        // Empty after trimming counts as empty, so a field holding only spaces shows the
        // fill-all-fields toast.
        if (TextUtils.isEmpty(PasswordHolder) || TextUtils.isEmpty(ConPasswordHolder)) {
            reset_progressBar.setVisibility(View.GONE);
            Toast.makeText(Activity_password_new.this,R.string.please_fill_all_the_fields , Toast.LENGTH_LONG ).show();
        } else if(PasswordHolder.length() < 8) {
            Pass.setError(getString(R.string.error_password_length));
            Pass.requestFocus();
            reset_progressBar.setVisibility(View.GONE);
        } else if(PasswordHolder.equals(ConPasswordHolder)){

            // The spinner is left visible on this path; it is hidden once a response or error
            // comes back.
            changePassword();
        } else {
            conPass.setError(getString(R.string.unmatch_pass));
            conPass.requestFocus();
            reset_progressBar.setVisibility(View.GONE);
        }
    }

    private void changePassword() {
        // One PasswordNewListener class serves as both the success and the error listener for this
        // request.
        PasswordNewRequest passwordNewRequest = new PasswordNewRequest(this,
                new PasswordNewListener(this),
                new PasswordNewListener(this));


        requestQueue.add(passwordNewRequest);

    }

    public static void handlePasswordError(Activity_password_new activity, VolleyError error) {
        activity.onPasswordError(error);
    }

    public static void handleResetClick(Activity_password_new activity, View v) {
        activity.onResetClick(v);
    }

    public static void handlePasswordResponse(Activity_password_new activity, String response) {
        activity.onPasswordResponse(response);
    }

    /**
     * The spinner is hidden on every path: before the code is checked when status is true, in the
     * else branch, and in the JSON catch.
     */
    private void onPasswordResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean status = jsonObject.getBoolean("status");

            if (status) {
                int code = jsonObject.getInt("code");
                reset_progressBar.setVisibility(View.GONE);

                // Only code 0 counts as success; every other code, including ones the server may
                // mean as specific errors, gets the same generic toast with no code shown.
                if (code == 0) {

                    Intent intent = new Intent(Activity_password_new.this, Login_Activity.class);
                    // Clearing the task takes the whole reset flow off the back stack, so Back
                    // from the login screen does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Toast.makeText(Activity_password_new.this,R.string.password_change_msg , Toast.LENGTH_LONG ).show();
                    startActivity(intent);
                    finish();

                } else {

                    Toast.makeText(Activity_password_new.this, R.string.something_is_wrong , Toast.LENGTH_LONG ).show();
                }


            } else {
                reset_progressBar.setVisibility(View.GONE);
                Toast.makeText(Activity_password_new.this,R.string.something_is_wrong , Toast.LENGTH_LONG ).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            reset_progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the code screen, this handler logs nothing and reports every network failure as a
     * generic toast.
     */
    private void onPasswordError(VolleyError error) {

        reset_progressBar.setVisibility(View.GONE);
        Toast.makeText(Activity_password_new.this, R.string.something_is_wrong , Toast.LENGTH_LONG ).show();
    }

    private void onResetClick(View v) {
        reset_progressBar.setVisibility(View.VISIBLE);
        // Calling method to check final result ..
        CheckEditTextStatus();
    }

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
        // Applies the saved language before the layout is inflated; the body is the same as
        // loadLocale in the other screens.
        loadLocale();
        setContentView(R.layout.activity_pass_new);
        requestQueue = Volley.newRequestQueue(this);

        Pass = findViewById(R.id.Pass);
        conPass = findViewById(R.id.conPass);
        reset = findViewById(R.id.reset);
        reset_progressBar = findViewById(R.id.reset_progressBar);

        // If no extras were supplied, email simply stays null.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            email = extras.getString("email");

        }

        reset.setOnClickListener(new ActivityClickListener(this, 1));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so that a late reply is not handled by a destroyed activity.
        requestQueue.stop();
    }
}
