/*
 * Runs the email and password sign-in screen. It checks the two fields, queues a login request on
 * a Volley queue, and on a successful reply replaces the locally stored user and coin balance,
 * requests miner counts and may schedule an exact alarm 24 hours after the account's last
 * activity. A world-time request is also queued when the screen is created, and its outcome sets
 * ServerTimeMilli and the home flag. The miner-count reply saves its counts to shared preferences
 * and only then starts the delayed timer task, so moving on needs both the login reply and the
 * miner-count reply. The static methods take the activity as an argument and forward to its
 * instance methods.
 */
package com.rentanex.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.applovin.exoplayer2.l.Api23Impl;

import logging.ErrorLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {
    EditText edtemail;
    EditText edtpassword;
    String url;
    String TimeUrl;
    /**
     * Result code from the last login reply: 0 leads to sign-in, and 1 to 4 each choose which
     * field error is shown.
     */
    int code;
    Timer timer = new Timer();
    /**
     * Set true only after the world-time reply parses, and set false on that request's error or on
     * a parse failure.
     */
    boolean home = false;
    Button signinbtn;
    TextView registertext;
    TextView forgetpasstext;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    String CoinUpdate;
    String ReferralCoinUpdate;
    ProgressBar login_progress;
    LinearLayout login_google;
    LinearLayout login_fb;
    RequestQueue queue;
    ImageView backimg;
    /**
     * Server clock in milliseconds, converted from the world-time reply's unixtime seconds. It
     * stays 0 until that reply arrives.
     */
    long ServerTimeMilli;
    String Apikey;
    int IDHolder;
    /**
     * Avatar name written into every new local user record created at login.
     */
    String ImageNameHolder = "icon_pro_avtar6";
    String NameHolder;
    String UserName;
    int OtpHolder = 7890;
    String DateCreated;
    String EmailHolder;
    String LastActive;
    String PasswordHolder;
    String ReferralCode;
    double CoinBalance;
    boolean status;
    int Status;
    int activeMinerCount;
    int totalMinerCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout is inflated with resources for the saved
        // language.
        loadLocale();
        setContentView(R.layout.activity_login);

        // One queue serves every request on this screen, and onDestroy stops it.
        queue = Volley.newRequestQueue(this);

        edtemail = findViewById(R.id.email_edt);
        edtpassword = findViewById(R.id.password_edt);
        this.login_progress = findViewById(R.id.login_progress);

        this.databaseHelper = new DatabaseHelper(this);

        this.login_google = findViewById(R.id.login_google);
        this.login_google.setOnClickListener(new LoginClickListener(this, 0));
        this.login_fb = findViewById(R.id.login_fb);
        this.login_fb.setOnClickListener(new LoginClickListener(this, 1));

        TimeUrl = "https://worldtimeapi.org/api/ip";

        // The time request goes on the same queue as login and miner counts.
        JsonObjectRequest timeRequest = new JsonObjectRequest
                (Request.Method.GET, TimeUrl, null, new LoginResponseHandler(this, 1), new LoginResponseHandler(this, 2));

        // The reply is handled later, and nothing here waits for it, so the sign-in button works
        // whether or not the time has arrived.
        queue.add(timeRequest);


        backimg = findViewById(R.id.backimg);
        backimg.setOnClickListener(new LoginClickListener(this, 2));


        registertext = findViewById(R.id.registertext);
        registertext.setOnClickListener(new LoginClickListener(this, 3));

        forgetpasstext = findViewById(R.id.forgetpasstext);
        forgetpasstext.setOnClickListener(new LoginClickListener(this, 4));

        signinbtn = findViewById(R.id.signinbtn);
        signinbtn.setOnClickListener(new LoginClickListener(this, 5));


    }

    /**
     * Each static method here forwards to an instance method, and the names do not always match
     * their targets: showComingSoon runs the Google notice and showMessageToast runs the Facebook
     * notice.
     */
    public static void showComingSoon(Login_Activity activity, View view) {
        activity.onGoogleLoginClick(view);
    }

    public static void showMessageToast(Login_Activity activity, View view) {
        activity.onFacebookLoginClick(view);
    }

    public static void openLoginOptions(Login_Activity activity, View view) {
        activity.openLoginOptions(view);
    }

    public static void openSignup(Login_Activity activity, View view) {
        activity.openSignup(view);
    }

    public static void openForgetPassword(Login_Activity activity, View view) {
        activity.openForgetPassword(view);
    }

    public static void onLoginClick(Login_Activity activity, View view) {
        activity.onLoginClick(view);
    }

    public static void handleLoginResponse(Login_Activity activity, String response) {
        activity.parseLoginResponse(response);
    }

    public static void parseServerTime(Login_Activity activity, JSONObject response) {
        activity.parseServerTime(response);
    }

    public static void handleMinerCountResponse(Login_Activity activity, String response) {
        activity.parseMinerCountResponse(response);
    }

    public static void onTimeUrlError(Login_Activity activity, VolleyError error) {
        activity.onTimeUrlError(error);
    }

    /**
     * Forwards to onVerificationDialogClick, which has an empty body.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
        onVerificationDialogClick(dialog, which);
    }

    void onTimeUrlError(VolleyError error) {

        // A failed lookup leaves ServerTimeMilli at whatever it held before, which is 0 if no
        // reply ever parsed.
        home = false;
    }

    void parseServerTime(JSONObject response) {

        try {

            ServerTimeMilli = response.getLong("unixtime");
            Log.d("ServerTimeMilli", "onCreate: " + ServerTimeMilli);
            // unixtime is in seconds, so multiplying by 1000 gives milliseconds; for example, 5
            // becomes 5000.
            ServerTimeMilli = ServerTimeMilli * 1000;
            Log.d("ServerTimeMilli", "onCreate: " + ServerTimeMilli);
            home = true;

        } catch (JSONException e) {
            e.printStackTrace();
            home = false;

        }

    }

    DatabaseHelper databaseHelper;

    // SharedPreferences
    public static String PREFS_NAME = "MyPrefsFiles";

    // Both social login buttons only show a notice.
    public void onGoogleLoginClick(View view) {
        Toast.makeText(this, R.string.social_login_unavailable, Toast.LENGTH_SHORT).show();
    }

    public void onFacebookLoginClick(View view) {
        Toast.makeText(this, R.string.social_login_unavailable, Toast.LENGTH_SHORT).show();
    }

    // Creating function to open Sign Up Activity.
    public void openSignup(View view) {
        Intent myIntent = new Intent(Login_Activity.this, Signup_Activity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);
    }

    public void openForgetPassword(View view) {
        Intent myIntent = new Intent(Login_Activity.this, Forget_Email_Activity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);
    }

    public void onLoginClick(View view) {
        // Hiding keyboard after click on the button.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Both windows are asked to hide the keyboard, because either field may have focus.
        imm.hideSoftInputFromWindow(edtpassword.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtemail.getWindowToken(), 0);

        // Showing Progress bar.
        login_progress.setVisibility(View.VISIBLE);

        // Calling method to get value from EditText.
        CheckEditTextStatus();
    }

    // Opens the login options screen and closes this one.
    public void openLoginOptions(View view) {
        Intent myIntent = new Intent(Login_Activity.this, LoginOptions_Activity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);
        finish();
    }

    /**
     * Reads both fields, validates them, and either shows field errors and hides the progress bar
     * or starts the login request.
     */
    private void CheckEditTextStatus() {

        // Getting value from All EditText and storing into String Variables.
        EmailHolder = edtemail.getText().toString().trim();
        // Both values are trimmed, so spaces around the password are removed before it is used.
        PasswordHolder = edtpassword.getText().toString().trim();

        // Checking EditText is empty or no using TextUtils.
        if (TextUtils.isEmpty(EmailHolder) || TextUtils.isEmpty(PasswordHolder)) {

            // If any of EditText is empty then set error message.
            edtemail.setError(getString(R.string.empty_email));
            edtpassword.setError(getString(R.string.empty_email));
            // Hiding the progress bar.
            login_progress.setVisibility(View.GONE);

        } else if (!Patterns.EMAIL_ADDRESS.matcher(EmailHolder).matches()) {
            edtemail.setError(getString(R.string.invalid_email_format));
            edtemail.requestFocus();
            // Hiding the progress bar.
            login_progress.setVisibility(View.GONE);

        } else {
            // Calling user login function.
            Login();
        }
    }

    private void Login() {
        // The endpoint is kept in a field rather than passed to LoginRequest, which gets the
        // activity itself.
        url = "https://api.app-backend.example/apis/v2/auth/a1/login";

        // A reply goes to the response handler built with index 0, and a failure goes to the
        // ErrorDispatcher built with 12.
        LoginRequest loginRequest = new LoginRequest(this, new LoginResponseHandler(this, 0), new ErrorDispatcher(12));

        queue.add(loginRequest);

    }

    public static void onLoginError(VolleyError error) {
        ErrorLogger.logError("", error, "User login API error");
    }

    /**
     * If any required key is missing, the getX call throws JSONException, which the final catch
     * handles by only hiding the progress bar.
     */
    void parseLoginResponse(String loginResponse) {
        try {

            JSONObject response = new JSONObject(loginResponse);
            status = response.getBoolean("status");

            // A false status shows a generic message and returns before code is read.
            if (!status) {

                login_progress.setVisibility(View.GONE);

                Toast.makeText(Login_Activity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                return;

            } else

                code = response.getInt("code");

            // Every profile field is read first, and acc_status then decides between the
            // verification dialog and a full sign-in.
            if (code == 0) {


                IDHolder = response.getInt("id");
                NameHolder = response.getString("full_name");
                UserName = response.getString("username");
                DateCreated = response.getString("date_created");
                LastActive = response.getString("last_active");
                Status = response.getInt("acc_status");
                ReferralCode = response.getString("referby");
                CoinBalance = response.getDouble("balance");
                CoinUpdate = response.getString("last_update");
                ReferralCoinUpdate = response.getString("referral_last_update");
                Apikey = response.getString("apikey");

                // acc_status 0 stores nothing. It clears the fields and shows a dialog that back
                // presses and outside touches cannot dismiss.
                if (Status == 0) {


                    EmptyEditTextAfterDataInsert();


                    // Hiding the progress bar.
                    login_progress.setVisibility(View.GONE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(Login_Activity.this);
                    builder.setTitle(R.string.verification_required_login_title);
                    builder.setMessage(R.string.verification_required_login_message2);
                    builder.setNegativeButton(R.string.verification_required_login_ok, new LoginDialogClickListener());
                    builder.setCancelable(false);
                    builder.show();

                } else {

                    // Adding user record to SQLite Database.
                    databaseHelper.deleteAllUser();

                    // deleteAllUser runs first, so afterwards the table holds only the user who
                    // just signed in.
                    databaseHelper.addNewUser(IDHolder, NameHolder, EmailHolder, "Null", UserName, DateCreated, LastActive, ImageNameHolder, Status, OtpHolder, ReferralCode, "1");
                    databaseHelper.addCoinBalance(IDHolder, CoinBalance, CoinUpdate, ReferralCoinUpdate);
                    // Only queues the miner-count request. Its reply arrives later and leads to
                    // the home step, while the alarm code below runs right away.
                    getActiveMinerCount();


                    // Alarm scheduling is skipped when last_active is empty or is the text null in
                    // any letter case.
                    if (!LastActive.isEmpty() && !LastActive.equalsIgnoreCase("null")) {

                        try {
                            Date date = format.parse(LastActive);
                            long valueInMS = date.getTime();
                            // 86,400,000 ms is 24 hours, so a last_active parsed to T ms gives an
                            // alarm time of T + 86,400,000.
                            long valueInMS24HrsAdded = valueInMS + 86400000;

                            // An alarm is set only while that moment is still in the future.
                            if (System.currentTimeMillis() < valueInMS24HrsAdded) {

                                // On API 34 and above, AlarmManager is asked whether exact alarms
                                // are allowed. On API 32 and 33, the SCHEDULE_EXACT_ALARM
                                // permission is checked. On API 31 and below, the alarm is
                                // scheduled without a check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {

                                        setNotification(valueInMS24HrsAdded);
                                    }

                                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {

                                    if (ContextCompat.checkSelfPermission(Login_Activity.this, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
                                        setNotification(valueInMS24HrsAdded);
                                    }

                                } else {
                                    setNotification(valueInMS24HrsAdded);
                                }
                            }

                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                    }


                }


            }

            // Codes 1 to 4 are separate checks after the code 0 block. Each one sets its field
            // errors and hides the progress bar.
            if (code == 1) {

                edtemail.setError(getString(R.string.invalid_email_password));
                edtpassword.setError(getString(R.string.invalid_email_password));
                edtemail.requestFocus();

                login_progress.setVisibility(View.GONE);

            }
            if (code == 2) {
                edtemail.setError(getString(R.string.invalid_apikey));
                edtemail.requestFocus();

                login_progress.setVisibility(View.GONE);

            }
            if (code == 3) {

                edtemail.setError(getString(R.string.empty_email));
                edtpassword.setError(getString(R.string.empty_email));

                login_progress.setVisibility(View.GONE);

            }
            if (code == 4) {

                edtemail.setError(getString(R.string.invalid_email));
                edtemail.requestFocus();

                login_progress.setVisibility(View.GONE);
            }


        } catch (
                JSONException e) {
            e.printStackTrace();
            // Hiding the progress bar.
            login_progress.setVisibility(View.GONE);
        }
    }

    // The verification dialog's button only closes the dialog.
    static void onVerificationDialogClick(DialogInterface dialog, int which) {
    }

    private void setNotification(long valueInMS24HrsAdded) {
        try {
            // Every call uses request code 0 with the same receiver intent, so it refers to the
            // same PendingIntent, and a newer alarm replaces an earlier one.
            Intent intent = new Intent(Login_Activity.this, AlarmReceiver.class);
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is
            // used there, and earlier versions use FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //noinspection WrongConstant
                pendingIntent = PendingIntent.getBroadcast(Login_Activity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(Login_Activity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // From API 23, scheduling goes through Api23Impl.setExactAndAllowWhileIdle. Older
            // versions call setExact with RTC_WAKEUP for the same wall-clock time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //noinspection ConstantConditions
                Api23Impl.setExactAndAllowWhileIdle(alarmManager, valueInMS24HrsAdded, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, valueInMS24HrsAdded, pendingIntent);
            }

        } catch (Exception e) {
            // A failure is only printed, and the log line below runs whether or not the alarm was
            // set.
            e.printStackTrace();
        }
        Log.d("setNotification", "setNotification: Notification set");
    }

    // Clears the email and password fields.
    final void EmptyEditTextAfterDataInsert() {
        edtemail.getText().clear();
        edtpassword.getText().clear();
    }


    private void GotoHome() {

        // Runs ActivityUiTask with index 0 after 100 ms on the Timer's own background thread.
        // onDestroy cancels the timer, so a task still pending then never runs.
        timer.schedule(new ActivityUiTask(this,0), 100);

    }

    private void getActiveMinerCount() {

        // The current time is formatted with English digits in the default time zone and is sent
        // as current_time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        String CurrentTime = simpleDateFormat.format(date);


        // UserName comes from the login reply, so this must run after parseLoginResponse has set
        // it. Both values are joined into the query string exactly as they are. A reply goes to
        // the handler built with index 3.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.app-backend.example/apis/v3/get-miner-count?username="+ UserName +"&current_time=" + CurrentTime, new LoginResponseHandler(this, 3),new ErrorDispatcher(13));

        queue.add(stringRequest);


    }

    void parseMinerCountResponse(String response) {
        try {

            Log.d("ActiveReferralsCount :", ""+response);

            // Creating JSONObject.
            JSONObject jsonObject = new JSONObject(response);
            // This local status shadows the field of the same name, so the field keeps the login
            // reply's value.
            boolean status = jsonObject.getBoolean("status");

            int ActiveReferralCode = jsonObject.getInt("code");



            if (status) {

                // Only status true together with code 0 saves the counts and continues. Any other
                // combination hides the progress bar and shows a generic message.
                if (ActiveReferralCode == 0) {

                    activeMinerCount = jsonObject.getInt("active_miners");
                    totalMinerCount = jsonObject.getInt("total_miners");


                    // Storing miner counts in Shared Preferences
                    SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("ActiveMiners", activeMinerCount);
                    editor.putInt("TotalMiners", totalMinerCount);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process already see both counts.
                    editor.apply();


                    GotoHome();

                } else {

                    login_progress.setVisibility(View.GONE);
                    Toast.makeText(Login_Activity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();

                }


            } else {
                login_progress.setVisibility(View.GONE);
                Toast.makeText(Login_Activity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            // Any failure, JSON or otherwise, is printed and hides the progress bar.
            e.printStackTrace();
            login_progress.setVisibility(View.GONE);
        }


    }

    public static void onMinerCountError(VolleyError error) {
        Log.e("ActiveReferralsCount", "Error");
    }

    // Load Locale
    private void loadLocale(){
        SharedPreferences preferences = getSharedPreferences("Language_Setting", Context.MODE_PRIVATE);
        // Falls back to the device's current language when no app_lang has been saved.
        String lang = preferences.getString("app_lang",Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // Only the base context's resources are updated, together with the process-wide default
        // locale set above.
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts dispatch, so pending login, time or miner-count requests do not
        // reach their handlers.
        queue.stop();
        timer.cancel();
    }
}
