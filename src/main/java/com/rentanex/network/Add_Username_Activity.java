/*
 * Last sign-up step: it collects a username and a referral code, registers the account with the
 * backend, and on success stores the new user locally and opens MainActivity logged in. The email,
 * full name and password come from the launching intent and are only used once the server accepts
 * the sign-up. During onCreate two asynchronous lookups start: a Firebase messaging token and a
 * server time request, and their results fill Token, ServerTimeMilli and home whenever they
 * arrive. A tap on continue shows the spinner, then CheckEditTextStatus and
 * InsertDataIntoSQLiteDatabase validate and send the sign-up request, and onRegisterResponse
 * finishes the flow. If the time lookup has not succeeded by then, MainActivity gets 0 as its
 * date.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import avatar.AvatarUtils;
import app.dispatch.DispatchAdapter;
import logging.ErrorLogger;

public class Add_Username_Activity extends AppCompatActivity  {

    // Creating EditTexts.
    EditText edtaddusername, edtreferral;
    // Boolean variable to check user filled the form or no.
    Boolean EditTextEmptyHolder;
    // Progress bar.
    ProgressBar conti_btn_prog;
    // SQLite database handler.
    DatabaseHelper databaseHelper;

    /**
     * Trimmed username and referral code as last validated; both are written to the database and
     * preferences on success.
     */
    String UnameHolder, ReferralHolder;

    /**
     * DateHolder is fixed when the activity object is built, formatted as year-month-day with
     * English digits, and is later stored as the new user's date.
     */
    String EmailHolder,NameHolder, PasswordHolder,
            DateHolder = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), ImageNameHolder, Token,Apikey;
    /**
     * Fixed values passed through unchanged to addNewUser; nothing in this class changes them.
     */
    Integer OtpHolder = 7654, StatusHolder = 1;
    String inactive = "0";
    int code;
    Button contibtn;
    /**
     * home is true only after setServerTime has parsed a time; it decides whether ServerTimeMilli
     * or 0 goes into the date extra.
     */
    boolean status,home;
    String TimeUrl;

    long ServerTimeMilli;
    String serverDate;
    String url;
    RequestQueue requestQueue;

    /**
     * Validation order: no spaces anywhere in the raw username (a trailing space also fails), then
     * a raw length of 4 to 8 inclusive, then username and referral must differ ignoring case. For
     * example abc fails with 3 characters, and Alice with referral alice is rejected.
     */
    private void CheckEditTextStatus() {
        // Getting EditText Value with the help of getText().toString() Method.
        ReferralHolder = edtreferral.getText().toString().trim();
        String name = edtaddusername.getText().toString();
        if (name.contains(" ")) {
            edtaddusername.setError(getString(R.string.space_not_allowed));
            edtaddusername.requestFocus();
            conti_btn_prog.setVisibility(View.GONE);
        } else if(edtaddusername.length() < 4 || edtaddusername.length() > 8){
            edtaddusername.setError(getString(R.string.error_user_length));
            edtaddusername.requestFocus();
            conti_btn_prog.setVisibility(View.GONE);
        }else {
            String userName = edtaddusername.getText().toString().trim();
            String referral = edtreferral.getText().toString().trim();
            if (userName.equalsIgnoreCase(referral)){
                edtaddusername.setError(getString(R.string.referral_unmatch_user));
                edtaddusername.requestFocus();
                conti_btn_prog.setVisibility(View.GONE);
            }else {
                UnameHolder = edtaddusername.getText().toString().trim();
                ReferralHolder = edtreferral.getText().toString().trim();


                // Checking EditText is empty or Not.
                if (!TextUtils.isEmpty(UnameHolder) && !TextUtils.isEmpty(ReferralHolder)) {
                    // Because the checks above already force 4 to 8 non-space characters in the
                    // username, in practice this flag is false only when the referral is empty.
                    EditTextEmptyHolder = true;
                } else {
                    EditTextEmptyHolder = false;
                }

                // Calling method to store SQLite.
                InsertDataIntoSQLiteDatabase();
            }

        }


    }

    /**
     * In spite of its name, this only sends the sign-up request; the local database write happens
     * in onRegisterResponse once the server accepts.
     */
    private void InsertDataIntoSQLiteDatabase() {
        try {


            // If Edittext is not empty then this block will executed.

            if (EditTextEmptyHolder) {
                // The send time is captured here with seconds precision and handed to
                // DispatchAdapter; handleRegisterResponse accepts a requestTime that
                // onRegisterResponse uses for both coin-balance timestamps.
                String requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());


                url = "https://api.sample-backend.example/apis/v3/signup";

                AddUsernameRequest addUsernameRequest = new AddUsernameRequest(this,
                        url,
                        new DispatchAdapter(this, requestTime, 11),
                        new ErrorDispatcher(4));

                requestQueue.add(addUsernameRequest);

            } else {
                // If EditText is empty then this block will executed .

                UnameHolder = edtaddusername.getText().toString().trim();
                ReferralHolder = edtreferral.getText().toString().trim();
                // The username is checked first, so when both are empty only the username error
                // shows.
                if (TextUtils.isEmpty(UnameHolder)){

                    edtaddusername.setError(getString(R.string.error_name_empty));
                    edtaddusername.requestFocus();
                }
                else if (TextUtils.isEmpty(ReferralHolder)){

                    edtreferral.setError(getString(R.string.error_ref_empty));
                    edtreferral.requestFocus();
                }
                conti_btn_prog.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public static void onTokenComplete(Task<String> task) {}

    public static void onTokenCanceled(){}

    public static void onTokenFailure(Exception e) {

    }

    /**
     * Static entry point used to deliver a fetched messaging token to the instance.
     */
    public static void onTokenReceived(Add_Username_Activity activity, String token) {
        activity.setToken(token);
    }

    private void getTokens() {

        // The token arrives later on the main thread; success goes to AddUsernameListener, while
        // failure, cancel and completion each get their own ErrorDispatcher id.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new AddUsernameListener(this))
                .addOnFailureListener(new ErrorDispatcher(5))
                .addOnCanceledListener(new ErrorDispatcher(6))
                .addOnCompleteListener(new ErrorDispatcher(7));

    }

    public static void handleRegisterResponse(Add_Username_Activity addUsernameActivity, String requestTime, String response) {
        addUsernameActivity.onRegisterResponse(requestTime, response);
    }

    public static void handleRegisterError(VolleyError error) {
        ErrorLogger.log("", error, "API error");
    }


    /**
     * Static entry points for the server time request started in onCreate; on error the date extra
     * falls back to 0.
     */
    public static void handleServerTime(Add_Username_Activity activity, JSONObject response) {
        activity.setServerTime(response);
    }

    public static void handleServerTimeError(Add_Username_Activity activity, VolleyError error) {
        activity.home = false;
    }

    public static void handleContinueClick(Add_Username_Activity activity, View v) {
        activity.onContinueClick(v);
    }

    /**
     * Code handling: 0 is success, 6 marks a taken username, 7 and 11 mark a bad referral,
     * anything else ends in a toast with the code in front. A false status or a malformed body
     * also hides the spinner and shows the generic toast.
     */
    private void onRegisterResponse(String requestTime, String response) {
        try {
            Log.d("register_api","response : "+response);
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getBoolean("status");
            if (status){
                code = jsonObject.getInt("code");
                if (code == 0) {
                    // A missing UserId throws JSONException to the outer catch, so nothing is
                    // stored and the user stays on this screen.
                    int userId = jsonObject.getInt("UserId");

                    try {
                        String val = jsonObject.getString("apikey");

                        // The API key comes Base64-encoded; if it is missing or cannot be decoded
                        // the error is printed and Apikey keeps its earlier value, null at first,
                        // which is then saved.
                        final byte[] decodeValue = Base64.decode(val, Base64.NO_WRAP);

                        Apikey = new String(decodeValue, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The user row is written only after the server has confirmed, using the
                    // server's UserId together with the details from the launching intent.
                    databaseHelper.addNewUser(userId, NameHolder, EmailHolder, PasswordHolder,
                            UnameHolder, DateHolder, "", ImageNameHolder, StatusHolder, OtpHolder, ReferralHolder, inactive);

                    // Every new account starts with a local coin balance of 10.0, with the request
                    // send time used as both of its timestamps.
                    databaseHelper.addCoinBalance(userId, 10.0, requestTime, requestTime);

                    Intent intent = new Intent(Add_Username_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                    // Preferences are written before MainActivity starts; apply() makes the values
                    // visible in memory at once and writes them to disk in the background.
                    SharedPreferences.Editor editor = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putBoolean("hasLoggedIn", true);
                    editor.putString("UserEmail", EmailHolder);
                    // The chosen username is also stored as the user's referral code.
                    editor.putString("UserReferralCode", UnameHolder);
                    editor.putString("UserFullName", NameHolder);
                    editor.putInt("UserId", userId);
                    editor.putString("apikey", Apikey);
                    editor.apply();

                    if (home){
                        // ServerTimeMilli holds milliseconds here, because setServerTime
                        // multiplies the seconds value by 1000.
                        intent.putExtra("date",ServerTimeMilli);
                    }else {
                        intent.putExtra("date",0);

                    }
                    conti_btn_prog.setVisibility(View.GONE);
                    startActivity(intent);
                    finish();

                } else if(code == 6){
                    edtaddusername.setError(getString(R.string.unique_username_error));
                    edtaddusername.requestFocus();
                    conti_btn_prog.setVisibility(View.GONE);
                }
                else if(code == 11 || code == 7){
                    edtreferral.setError(getString(R.string.invalid_referral_code));
                    edtreferral.requestFocus();
                    conti_btn_prog.setVisibility(View.GONE);
                } else {
                    conti_btn_prog.setVisibility(View.GONE);
                    // The code comes first, so code 3 shows 3 followed directly by the generic
                    // message.
                    Toast.makeText(Add_Username_Activity.this,code+getString(R.string.something_is_wrong), Toast.LENGTH_LONG ).show();
                }

            }else {
                conti_btn_prog.setVisibility(View.GONE);
                Toast.makeText(Add_Username_Activity.this,R.string.something_is_wrong, Toast.LENGTH_LONG ).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            conti_btn_prog.setVisibility(View.GONE);
            Toast.makeText(Add_Username_Activity.this,R.string.something_is_wrong, Toast.LENGTH_LONG ).show();
        }
    }

    /**
     * Keeps only a non-empty token, so an empty result leaves the earlier value, null at first.
     */
    private void setToken(String token0) {
        if(!TextUtils.isEmpty(token0)) {
            Token = token0;
        }
    }

    private void onContinueClick(View v) {
        // Hides the keyboard from both fields so that error markers and toasts are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtaddusername.getWindowToken(),0);
        imm.hideSoftInputFromWindow(edtreferral.getWindowToken(),0);
        // EditText is empty Validation function call.
        conti_btn_prog.setVisibility(View.VISIBLE);
        CheckEditTextStatus();
    }

    /**
     * Converts unixtime from seconds to milliseconds, for example 12 becomes 12000, and sets home
     * only after the key has been read.
     */
    private void setServerTime(JSONObject response) {
        try {
            ServerTimeMilli = response.getLong("unixtime");
            Log.d("ServerTimeMilli", "onCreate: "+ServerTimeMilli);
            ServerTimeMilli = ServerTimeMilli*1000;
            Log.d("ServerTimeMilli", "onCreate: "+ServerTimeMilli);
            home = true;
        } catch (JSONException e) {
            e.printStackTrace();
            home = false;
        }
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
        loadLocale();
        setContentView(R.layout.activity_add_user_name);
        // Assigning ID'S to EditText.
        edtaddusername = findViewById(R.id.edtaddusername);
        edtreferral = findViewById(R.id.edtreferral);
        conti_btn_prog = findViewById(R.id.conti_btn_prog);

        //Initializing SQLite Database Helper
        databaseHelper = new DatabaseHelper(Add_Username_Activity.this);
        // nextInt(6) plus 1 yields 1 to 6 inclusive, which picks one of six avatar names through
        // AvatarUtils.buildName.
        Random random = new Random();
        int id = random.nextInt(6) + 1;
        ImageNameHolder = AvatarUtils.buildName(id, "icon_pro_avtar");

        Bundle extras = getIntent().getExtras();

        // The launching intent must carry extras; these three values stay in fields until a
        // successful sign-up stores them.
        EmailHolder = extras.getString("UserEmail");
        NameHolder = extras.getString("UserFullName");
        PasswordHolder = extras.getString("UserPassword");
        getTokens();



        // Adding click listener to button.
        contibtn = findViewById(R.id.continue_btn);
        // onCreate finishes on the main thread before any click can be handled, so requestQueue,
        // created below, is always set when validation runs.
        contibtn.setOnClickListener(new ActivityClickListener(this, 2));

        TimeUrl = "https://worldtimeapi.org/api/ip";
        requestQueue = Volley.newRequestQueue(Add_Username_Activity.this);

        // A GET to a public time service; AddUsernameListener is both the success and the error
        // listener, and its result only changes home and ServerTimeMilli.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                TimeUrl,
                null,
                new AddUsernameListener(this),
                new AddUsernameListener(this));

        // Adding request to RequestQueue.
        requestQueue.add(jsonObjectRequest);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue also drops a late time or sign-up reply after the screen is gone.
        requestQueue.stop();
    }
}
