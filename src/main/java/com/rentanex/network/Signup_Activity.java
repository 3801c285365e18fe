/*
 * Runs the email signup screen. It checks the four text fields locally, asks the server whether
 * the email is already used, and when the email is free hands name, email and password to
 * Add_Username_Activity. A tap on signup goes through submitSignup, which runs
 * CheckEditTextStatus; only when that leaves EditTextEmptyHolder true is the email check queued on
 * requestQueue. onEmailCheckResponse then passes the reply text to handleEmailCheckResponse, and
 * the other public static methods let listener objects reach the private handlers. The loader
 * shown at submit is hidden again on each validation failure, on a taken email and on handoff.
 */
package com.rentanex.network;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

public class Signup_Activity extends AppCompatActivity {

    /**
     * Last "status" read from the email-check reply; false there shows an error toast.
     */
    boolean status;
    /**
     * Last "code" from the reply, read only when status is true: 0 marks the email as taken, and 1
     * lets signup continue.
     */
    int code;
    String url;

    ProgressBar sing_btn_prog;
    ImageView backImg;
    LinearLayout login_google, login_fb;
    TextView loginText;
    Button signupBtn;
    EditText redtname, redtemail, redtpassword, redtconpassword;
    String NameHolder, EmailHolder, PasswordHolder, ConPasswordHolder;
    /**
     * True only when CheckEditTextStatus passed every check; both submitSignup and
     * InsertDataIntoSQLiteDatabase test it before going on.
     */
    Boolean EditTextEmptyHolder;
    RequestQueue requestQueue;

    /**
     * Checks run in order and stop at the first failure: all four fields nonblank after trimming,
     * then email format, password length and matching passwords. Each failure sets an error or
     * shows a toast, and hides the loader.
     */
    private void CheckEditTextStatus() {
        NameHolder = redtname.getText().toString().trim();
        EmailHolder = redtemail.getText().toString().trim();
        PasswordHolder = redtpassword.getText().toString().trim();
        ConPasswordHolder = redtconpassword.getText().toString().trim();
        if (!TextUtils.isEmpty(NameHolder) && !TextUtils.isEmpty(EmailHolder) && !TextUtils.isEmpty(PasswordHolder) && !TextUtils.isEmpty(ConPasswordHolder)) {
            if (!Patterns.EMAIL_ADDRESS.matcher(EmailHolder).matches()) {
                redtemail.setError(getString(R.string.error_email_format));
                redtemail.requestFocus();
                EditTextEmptyHolder = false;
                sing_btn_prog.setVisibility(View.GONE);
            } else if (PasswordHolder.length() < 8) {
                redtpassword.setError(getString(R.string.error_password_format));
                redtpassword.requestFocus();
                EditTextEmptyHolder = false;
                sing_btn_prog.setVisibility(View.GONE);
            } else {
                // Both values are already trimmed, so "secret123" and "secret123 " count as equal.
                if (!PasswordHolder.equals(ConPasswordHolder)) {
                    redtconpassword.setError(getString(R.string.error_pass_not_same));
                    redtconpassword.requestFocus();
                    EditTextEmptyHolder = false;
                    sing_btn_prog.setVisibility(View.GONE);
                } else {
                    EditTextEmptyHolder = true;
                }
            }
        } else {
            EditTextEmptyHolder = false;
            sing_btn_prog.setVisibility(View.GONE);
            Toast.makeText(this, R.string.error_blank_field, Toast.LENGTH_LONG).show();
        }
    }

    private void CheckingEmailAlreadyExistsOrNot() {
        url = "https://api.minerapp.example/apis/v2/auth/a1/check_email";
        SignupRequest stringRequest = new SignupRequest(this, url, new ResponseDispatcher(this, 1), new ErrorDispatcher(28));
        // The request is queued and answered later on the main thread; nothing here waits for the
        // reply.
        requestQueue.add(stringRequest);


    }

    /**
     * Static so the error listener can log without an activity reference.
     */
    public static void logEmailCheckError(VolleyError volleyError) {
        reportEmailCheckError(volleyError);
    }

    public static void onEmailCheckResponse(Signup_Activity signupActivity, String response) {
        signupActivity.handleEmailCheckResponse(response);
    }

    /**
     * Called after finish in InsertDataIntoSQLiteDatabase, so it only resets the fields of a
     * closing screen.
     */
    private void EmptyEditTextAfterDataInsert() {
        redtname.getText().clear();
        redtemail.getText().clear();
        redtpassword.getText().clear();
        redtconpassword.getText().clear();
    }

    /**
     * Passes name, email and password as extras to Add_Username_Activity. NEW_TASK with CLEAR_TASK
     * empties the task, so back cannot return to this screen.
     */
    private void InsertDataIntoSQLiteDatabase() {
        if (EditTextEmptyHolder) {
            Intent intent = new Intent(Signup_Activity.this, Add_Username_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("UserFullName", NameHolder);
            bundle.putString("UserEmail", EmailHolder);
            bundle.putString("UserPassword", PasswordHolder);
            intent.putExtras(bundle);
            sing_btn_prog.setVisibility(View.GONE);
            startActivity(intent);
            finish();

            // Empty Edittext after submitted
            EmptyEditTextAfterDataInsert();

        }
    }

    public static void onLoginTextClick(Signup_Activity signupActivity, View view) {
        signupActivity.navigateToLogin(view);
    }

    public static void onBackClick(Signup_Activity signupActivity, View view) {
        signupActivity.navigateToLoginOptions(view);
    }

    public static void onGoogleLoginClick(Signup_Activity signupActivity, View view) {
        signupActivity.showComingSoon(view);
    }

    public static void onFacebookLoginClick(Signup_Activity signupActivity, View view) {
        signupActivity.showComingSoon(view);
    }

    public static void onSignupClick(Signup_Activity signupActivity, View view) {
        signupActivity.submitSignup(view);
    }

    /**
     * A JSON parse failure or a missing key only prints a stack trace, and any code other than 0
     * or 1 causes no visible change.
     */
    private void handleEmailCheckResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            status = jo.getBoolean("status");
            if (status) {
                code = jo.getInt("code");
                if (code == 0) {
                    redtemail.setError(getString(R.string.error_email_already));
                    redtemail.requestFocus();
                    sing_btn_prog.setVisibility(View.GONE);
                }
                if (code == 1) {
                    InsertDataIntoSQLiteDatabase();
                }
            } else {
                Toast.makeText(Signup_Activity.this, R.string.error_incorrect_details, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void reportEmailCheckError(VolleyError volleyError) {
        ErrorLogger.logError("", volleyError, "API error");
    }

    private void showComingSoon(View view) {
        Toast.makeText(Signup_Activity.this, R.string.soon, Toast.LENGTH_SHORT).show();
    }

    private void navigateToLoginOptions(View view) {
        Intent intent = new Intent(this, LoginOptions_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike navigateToLoginOptions, this does not finish. This screen stays beneath
     * Login_Activity unless CLEAR_TOP finds an existing Login_Activity lower in the task and drops
     * everything above it.
     */
    private void navigateToLogin(View view) {
        Intent intent = new Intent(this, Login_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void submitSignup(View view) {
        // Shown before validation, so every failing check must hide it again.
        sing_btn_prog.setVisibility(View.VISIBLE);
        CheckEditTextStatus();
        if (EditTextEmptyHolder) {
            CheckingEmailAlreadyExistsOrNot();
        }
    }

    /**
     * Called before setContentView so the layout's strings resolve in the saved app language;
     * falls back to the device language when none is stored.
     */
    private void loadLocale() {
        SharedPreferences langPref = getSharedPreferences("Language_Setting", Activity.MODE_PRIVATE);
        String language = langPref.getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_signup);
        requestQueue = Volley.newRequestQueue(this);

        redtname = findViewById(R.id.name);
        redtemail = findViewById(R.id.email);
        redtpassword = findViewById(R.id.password);
        redtconpassword = findViewById(R.id.con_password);
        sing_btn_prog = findViewById(R.id.signup_loader);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides any soft keyboard already shown for this window when the screen opens.
        inputMethodManager.hideSoftInputFromWindow(redtemail.getWindowToken(), 0);

        login_google = findViewById(R.id.google_login_btn);
        login_google.setOnClickListener(new SignupClickListener(this, 0));
        login_fb = findViewById(R.id.fb_login_btn);
        login_fb.setOnClickListener(new SignupClickListener(this, 1));

        backImg = findViewById(R.id.backimg);
        backImg.setOnClickListener(new SignupClickListener(this, 2));

        loginText = findViewById(R.id.login);
        loginText.setOnClickListener(new SignupClickListener(this, 3));
        signupBtn = findViewById(R.id.signup_btn);
        signupBtn.setOnClickListener(new SignupClickListener(this, 4));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatch threads once the screen is gone, so queued requests are not
        // processed further.
        requestQueue.stop();
    }
}
