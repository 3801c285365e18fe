/*
 * Runs the launch sequence as a chain of Volley callbacks. onCreate applies the saved language,
 * then fires the server-time and settings requests together. The time answer only sets
 * ServerTimeMilli and home; the settings answer or its error decides the next step. A newer
 * version code stops at the update dialog. Otherwise a logged-in user is synced, the answer is
 * written to the database and preferences, and GotoHome schedules ActivityUiTask one second later.
 * Listener classes enter through the static methods with this activity passed back in, and
 * onDestroy stops the queue and the Timer.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.dispatch.DispatchAdapter;
import logging.ErrorLogger;

import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen. It loads the app settings and the server time, asks for an update when the
 * store has a newer version, syncs a logged-in user's balance, speeds and referrals, then opens
 * MainActivity or the login options.
 */
public class Splash_Activity extends AppCompatActivity {
    // The app settings file; SharedPreferencesManager reads and writes it as "AppSettings".
    public static String SETTING_PREFS_NAME = "AppSettings";
    /**
     * Read once on create; when false, the splash goes straight to GotoHome without a sync.
     */
    boolean hasLoggedIn;
    /**
     * True only after the server time was parsed; both the error path and a parse failure set it
     * back to false.
     */
    boolean home = false;
    /**
     * The server clock in epoch milliseconds, 0 until the time answer arrives.
     */
    long ServerTimeMilli;
    String Apikey;
    String UserEmail;
    String userName;
    /**
     * Created with the activity. A cancelled Timer can't take new tasks, so GotoHome must run
     * before onDestroy.
     */
    Timer timer = new Timer();
    RequestQueue queue;
    DatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView, so the layout inflates in the chosen language.
        loadLocale();
        setContentView(R.layout.activity_splash);

        AppLovinSdk.initializeSdk(this, new DispatchingCallback(0));

        databaseHelper = new DatabaseHelper(this);
        queue = Volley.newRequestQueue(this);

        // The same file and keys that login leaves behind.
        SharedPreferences sharedPreferences = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE);
        hasLoggedIn = sharedPreferences.getBoolean("hasLoggedIn", false);
        UserEmail = sharedPreferences.getString("UserEmail", "");
        Apikey = sharedPreferences.getString("apikey", "");
        // This username is what new referral rows record as their referrer in saveUserData.
        userName = sharedPreferences.getString("UserReferralCode", "");

        // One SplashResponseListener with index 1 handles both the answer and the error of the
        // time request.
        queue.add(new JsonObjectRequest(Request.Method.GET, "https://worldtimeapi.org/api/ip", null,
                new SplashResponseListener(this, 1), new SplashResponseListener(this, 1)));

        // The splash goes on from the settings answer, or from its error.
        queue.add(new JsonObjectRequest(Request.Method.GET, "https://api.app-backend.example/apis/v1/settings", null,
                new DispatchAdapter(this, getSharedPreferences(SETTING_PREFS_NAME, MODE_PRIVATE), 16), new SplashResponseListener(this, 0)));
    }

    /**
     * These static entry points let the listener classes reach the handlers.
     */
    public static void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovin", "SDK initialized");
    }

    public static void onJsonResponse(Splash_Activity activity, SharedPreferences settings, JSONObject response) {
        activity.saveAppSettings(settings, response);
    }

    public static void onAppSettingError(Splash_Activity activity, VolleyError error) {
        ErrorLogger.logError("", error, "App settings API error");
        // A failed settings request doesn't block the launch: the sync still runs with the
        // settings stored on earlier launches.
        activity.syncUserData();
    }

    public static void onServerTimeResponse(Splash_Activity activity, JSONObject response) {
        activity.parseServerTime(response);
    }

    public static void onServerTimeError(Splash_Activity activity, VolleyError error) {
        activity.home = false;
    }

    public static void onUserResponse(Splash_Activity activity, SharedPreferences preferences, AlertDialog.Builder builder, String response) {
        activity.saveUserData(preferences, builder, response);
    }

    public static void onRequestError(Splash_Activity activity, AlertDialog.Builder builder, VolleyError error) {
        ErrorLogger.logError("", error, "Sync data API error");
        builder.show();
    }

    // Sync dialog: "Continue" goes on with the data on this phone, "Exit" closes the app.
    public static void onFinishDialogClick(Splash_Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.GotoHome();
    }

    public static void onExitDialogClick(Splash_Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    // Update dialog: "Exit" closes the app, "Update" opens the store page and the dialog stays.
    public static void onExitButtonClick(Splash_Activity activity, android.app.AlertDialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    public static void onRateButtonClick(Splash_Activity activity, android.app.AlertDialog dialog, View view) {
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rentanex.network"));
        activity.startActivity(in);
    }

    /**
     * "unixtime" is in seconds; home is true only once it was parsed, as in Login_Activity.
     */
    void parseServerTime(JSONObject response) {
        try {
            // For example, 1,234 s becomes 1,234,000 ms; the multiplication is done on a long, so
            // it can't overflow.
            ServerTimeMilli = response.getLong("unixtime") * 1000;
            home = true;
        } catch (JSONException e) {
            e.printStackTrace();
            home = false;
        }
    }

    /**
     * Every setting is stored as a string. A version code above this build's asks for the update
     * and stops here; otherwise the splash goes on.
     */
    void saveAppSettings(SharedPreferences settings, JSONObject response) {
        try {
            // Settings are stored only for a true status with code 0; other answers keep those
            // from earlier launches.
            if (response.getBoolean("status") && response.getInt("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // data.getString also turns numbers and booleans into text, which is why every
                    // setting is a string. Nothing here removes keys that are absent from this
                    // answer.
                    SharedPreferencesManager.addUpdateAppSettingPreference(this, key, data.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a JSON error, against the stored or default value. A missing
        // setting falls back to this build's own code, so it never forces an update. A non-numeric
        // value throws NumberFormatException.
        int versionCode = Integer.parseInt(settings.getString("s_version_code", String.valueOf(BuildConfig.VERSION_CODE)));
        // For example, server 13 against build 12 shows the update dialog and the sync never runs;
        // a value of 12 or lower goes on.
        if (versionCode > BuildConfig.VERSION_CODE) {
            showUpdateDialog();
        } else {
            syncUserData();
        }
    }

    private void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.claim_dialog_layout, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so the two buttons are the only ways out.
        builder.setCancelable(false);
        TextView dTitle = view.findViewById(R.id.dTitle);
        TextView dMessage = view.findViewById(R.id.dMessage);
        // The shared claim dialog layout is reused with the update texts.
        dTitle.setText(R.string.update_title);
        dMessage.setText(R.string.update_message);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setText(R.string.exit);
        Button btnOk = view.findViewById(R.id.btnOk);
        btnOk.setText(R.string.update);

        // The dialog is created before the listeners, so each listener can dismiss this exact
        // dialog.
        android.app.AlertDialog alertDialog = builder.create();
        btnCancel.setOnClickListener(new SplashDialogClickListener(this, alertDialog, 0));
        btnOk.setOnClickListener(new SplashDialogClickListener(this, alertDialog, 1));
        alertDialog.show();
    }

    /**
     * A logged-in user is synced first; a failed sync shows the builder's dialog.
     */
    private void syncUserData() {
        if (!hasLoggedIn) {
            GotoHome();
            return;
        }
        // The dialog is built up front but shown only when the sync fails, from the error listener
        // or from saveUserData.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sync_failed_title);
        builder.setMessage(R.string.sync_failed_message);
        builder.setPositiveButton(R.string.continue_text, new SplashDialogListener(this, 0));
        builder.setNegativeButton(R.string.exit, new SplashDialogListener(this, 1));
        // Not cancelable, so the user must continue or exit.
        builder.setCancelable(false);

        SharedPreferences sharedPreferences = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE);
        queue.add(new SyncDataRequest(this, new SplashSyncListener(this, sharedPreferences, builder), new DispatchAdapter(this, builder, 17)));
    }

    /**
     * Writes the answer where the home and network screens read it: the user's last-active time
     * and coin row (plus the banked rewards), the miner counts, speeds row 1 and the user's referrals.
     */
    void saveUserData(SharedPreferences sharedPreferences, AlertDialog.Builder builder, String body) {
        try {
            JSONObject response = new JSONObject(body);
            // Anything but a true status with code 0 shows the sync-failed dialog and stops before
            // any write.
            if (!response.getBoolean("status") || response.getInt("code") != 0) {
                builder.show();
                return;
            }
            // This write is keyed by email, while the coin row below is keyed by the id in the
            // answer.
            databaseHelper.updateLastActiveStatusEmail(UserEmail, response.getString("last_active"));
            // Rewards banked in this session reach the server only at the next session start.
            int banked = sharedPreferences.getInt("reward_coin", 0) + sharedPreferences.getInt("ads_reward_coin", 0);
            // For example, a balance of 100.0 with 5 and 2 banked stores 107.0. The preferences
            // keep the 5 and 2 until a session start on the home screen clears them.
            databaseHelper.updateCoinData(response.getInt("id"), response.getDouble("balance") + banked,
                    response.getString("last_update"), response.getString("referral_last_update"));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("ActiveMiners", response.getInt("active_miners"));
            editor.putInt("TotalMiners", response.getInt("total_miners"));
            editor.apply();

            saveSpeeds(databaseHelper, response);

            // Referrals are rows of UserTable whose refer_by is this user's username.
            JSONArray referrals = response.getJSONArray("referrals");
            for (int i = 0; i < referrals.length(); i++) {
                JSONObject referral = referrals.getJSONObject(i);
                int id = referral.getInt("id");
                // Known ids get only their last-active time and mining status refreshed; the other
                // fields stay as first stored.
                if (databaseHelper.CheckUserExistsOrNot(id)) {
                    databaseHelper.updateReferralUser(id, referral.getString("last_active"), referral.getString("mining_status"));
                } else {
                    // A new referral row stores the server's name, username, creation time,
                    // last-active time and account status, with this user's username as referrer.
                    databaseHelper.addNewUser(id, referral.getString("full_name"), "Null", "Null", referral.getString("username"),
                            referral.getString("date_created"), referral.getString("last_active"), "Null",
                            referral.getInt("acc_status"), 0, userName, referral.getString("mining_status"));
                }
            }
            // Reached only after every write succeeded. A JSONException midway keeps the writes
            // made so far, shows the dialog and skips GotoHome.
            GotoHome();
        } catch (JSONException e) {
            e.printStackTrace();
            builder.show();
        }
    }

    /**
     * Speeds row 1, which the home and network screens read; it doesn't exist before the first sync.
     */
    static void saveSpeeds(DatabaseHelper databaseHelper, JSONObject response) throws JSONException {
        // A null base speed means row 1 is missing, so the first sync inserts it and later syncs
        // update it. The method is static so Home_Fragment can reuse it with its own sync answer.
        if (databaseHelper.getBaseSpeed(1) == null) {
            databaseHelper.addSpeed(response.getString("base_speed"), response.getString("referral_boost"));
        } else {
            databaseHelper.UpdateSpeed(response.getString("base_speed"), response.getString("referral_boost"));
        }
    }

    private void GotoHome() {
        // ActivityUiTask runs once, a second later, on the Timer's thread.
        timer.schedule(new ActivityUiTask(this, 1), 1000);
    }

    private void loadLocale() {
        SharedPreferences preferences = getSharedPreferences("Language_Setting", Context.MODE_PRIVATE);
        // Falls back to the device language when none was chosen.
        String lang = preferences.getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // A fresh Configuration carrying only the locale is applied to the base context's
        // resources.
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers and cancels the Timer, so an ActivityUiTask still waiting
        // out its second never runs.
        queue.stop();
        timer.cancel();
    }
}
