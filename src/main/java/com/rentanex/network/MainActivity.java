/*
 * Hosts the main screen: it reads the stored user fields from preferences, swaps four
 * bottom-navigation fragments into one container, and on creation starts three throttled jobs
 * (push-token upload, news sync into the local database, and permission prompts). Each job is
 * gated by a timestamp in SharedPreferences, and that timestamp is written only after a successful
 * response or after the dialog is shown, so a failed attempt runs again on the next onCreate. It
 * also derives an activity expiry from the last active time in the database and keeps one
 * interstitial ad loaded, reloading it after it is hidden or fails. Public static helpers forward
 * outside callbacks to the private handlers.
 */
package com.rentanex.network;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

public class MainActivity extends AppCompatActivity implements MaxAdListener {
    /**
     * Static so the static retry method can reach it; each onCreate replaces it with a new
     * instance bound to the newest activity.
     */
    static MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures to drive the retry backoff; onAdLoaded resets it to 0.
     */
    private int retryAttempt;
    /**
     * Expiry in epoch milliseconds, set in onCreate; it stays null if parsing the last active time
     * throws.
     */
    Long ActiveTill;
    Date ActiveAt;
    String LastActiveTime;
    BottomNavigationView bottomNavigationView;
    String uemail, ureferral, ufullName, uApikey;
    Integer uId;
    /**
     * Time of the previous back press; it starts at 0, so the first press never exits.
     */
    private long pressedTime;
    DatabaseHelper databaseHelper;
    SharedPreferences sharedPreferences;
    RequestQueue queue;
    public static String APP_UTIL_PREFERENCE = "app_util";
    /**
     * Locale.ENGLISH keeps parsing of the stored time independent of the locale chosen in
     * loadLocale.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static boolean AD_LOADED = false;
    static String ONCE;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated with resources for the chosen
        // language.
        loadLocale();
        setContentView(R.layout.fragment_maincontainer);

        databaseHelper = new DatabaseHelper(MainActivity.this);
        // These fields, the preferences and the queue must be set before the three calls below,
        // which read sharedPreferences and add requests to queue.
        sharedPreferences = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE);
        //retrieving user data from preferences
        uemail = sharedPreferences.getString("UserEmail", "");
        ureferral = sharedPreferences.getString("UserReferralCode", "");
        ufullName = sharedPreferences.getString("UserFullName", "");
        // Defaults to 0 when no user id has been stored.
        uId = sharedPreferences.getInt("UserId", 0);
        uApikey = sharedPreferences.getString("apikey","");
        queue = Volley.newRequestQueue(this);

        updateFirebaseToken();
        requestNotificationPermission();
        updateNewsData();
        //bottom navigation view
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Home_Fragment()).commit();
        // Selecting home before the listener is attached means selectFragment does not fire, so no
        // second Home_Fragment is created.
        bottomNavigationView.setSelectedItemId(R.id.home);
        bottomNavigationView.setOnItemSelectedListener(this::selectFragment);

        try {
            LastActiveTime = databaseHelper.getLastActiveTime(uId);
            // Treats an empty value and the text "null", in any case, as no recorded activity.
            if (!LastActiveTime.isEmpty() && !LastActiveTime.equalsIgnoreCase("Null")) {
                ActiveAt = format.parse(LastActiveTime);
                // 86100 seconds is 23 h 55 min, so a last active time T gives T + 86,100,000 ms.
                ActiveTill = ActiveAt.getTime() + (86100 * 1000L);
                Log.d("mining main 2", "Active till" + ActiveTill);
            } else {
                // With no last time this holds only the duration, 86,100,000 ms, rather than an
                // absolute time.
                ActiveTill = (86100 * 1000L);
                Log.d("mining main 1", "Active till" + ActiveTill);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        // The listener is set before loadAd so the load callbacks reach this activity.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    private void updateFirebaseToken() {
        // Only the success callback does work; the failure, cancel and complete callbacks are
        // no-ops.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> handleFirebaseToken(token))
                .addOnFailureListener(t -> ignoreFirebaseTokenException(t))
                .addOnCanceledListener(() -> ignoreFirebaseTokenResult())
                .addOnCompleteListener(t -> ignoreTokenTask(t));
    }

    /**
     * Syncs news at most once per 86,400,000 ms (24 h); handleNewsResponse writes the timestamp,
     * and network errors are ignored, so a failure retries on the next launch.
     */
    private void updateNewsData() {
        long lastUpdated = sharedPreferences.getLong("ConfigUpdate", 0);
        // On first run ConfigUpdate is 0, so the difference is the whole current time and the
        // request is always sent.
        if (System.currentTimeMillis() - lastUpdated > 86400000L) {
            Log.d("updateNewsData", "update ");
            Request request = new JsonObjectRequest(Request.Method.POST, "https://api.mining-app.example/apis/v1/news", null
                    , response -> handleNewsResponse(response),
                    error -> ignoreNewsDataError(error));
            queue.add(request);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public String getApikey() {
        return uApikey;
    }

    public String getUserEmail() {
        return uemail;
    }

    public String getUserReferral() {
        return ureferral;
    }

    public String getUserFullName() {
        return ufullName;
    }

    public Integer getUserAccountId() {
        return uId;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue created in onCreate.
        queue.stop();
    }

    /**
     * Creates a fresh fragment on every selection, so a tab's earlier state is not kept; returning
     * true marks the item as selected.
     */
    private boolean selectFragment(MenuItem item) {
        Fragment fragment = null;

        switch (item.getItemId()) {
            case R.id.home:
                fragment = new Home_Fragment();
                break;
            case R.id.treeNetwork:
                fragment = new Network_Fragment();
                break;
            case R.id.wallet:
                fragment = new Wallet_Fragment();
                break;
            case R.id.profile:
                fragment = new Profile_Fragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language_Setting", MODE_PRIVATE);
        // Falls back to the device's default language when no choice has been saved.
        String language = prefs.getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        // Sets the JVM default locale and the base context's resources, so later resource lookups
        // and locale-default formatting both use the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d("Max", "onAdLoaded");
        // Stays true after the ad is shown; nothing in this class resets it.
        AD_LOADED = true;
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.d("Max", "onAdDisplayed");
        // Records the show time in the same preferences file that holds the login data.
        SharedPreferences.Editor edit = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE).edit();
        edit.putLong("miningAdLastPlayTime", System.currentTimeMillis());
        edit.apply();
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.d("Max", "onAdHidden");
        Log.d("Max", "onAdHidden : Mining Ad Played");
        // Preloads the next interstitial as soon as this one closes.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d("Max", "onAdClicked");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d("Max", "onAdLoadFailed");
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // Example: attempt 1 waits 2 s, attempt 3 waits 8,000 ms, and attempt 6 and every later
        // one wait 2^6 = 64 s because of the min.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The Handler binds to the calling thread's looper; the retry goes through the static
        // field, so it reloads whichever ad instance is current.
        new Handler().postDelayed(MainActivity::onAdLoadFailedRetry, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d("Max", "onAdDisplayFailed");
        interstitialAd.loadAd();
        // Interstitial ad failed to display, so load the next ad.
    }


    //on back pressed to exit
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: presses at t and t+1500 exit, while a press at
        // t+2500 shows the toast again and restarts the window.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getBaseContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each toast starts a new 2-second window.
        pressedTime = System.currentTimeMillis();
    }

    private static void onAdLoadFailedRetry() {
        interstitialAd.loadAd();
    }

    /**
     * Works in three steps: an exact-alarm dialog on Android 14+, throttled; a POST_NOTIFICATIONS
     * request (code 101) on Android 13+ when notifications are off and the permission is not
     * granted; and a USE_EXACT_ALARM request (code 100) unless it is already granted.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            long lastUpdated = sharedPreferences.getLong("permission_last_requested", 0);
            // 256,400,000 ms is about 71.2 hours between dialog showings.
            if (System.currentTimeMillis() - lastUpdated > 256400000L) {
                Log.d("NotificationPermission", "permission requested.");
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The dialog appears only when exact alarms cannot be scheduled, and the timestamp
                // is written only in that case.
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dontLessNotification = inflater.inflate(R.layout.dontlossnotification, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(dontLessNotification);
                    // Not cancelable, so only the two buttons can close it.
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.create();
                    LinearLayout notNowButton = dontLessNotification.findViewById(R.id.notNowLL);
                    LinearLayout allowButton = dontLessNotification.findViewById(R.id.allowLL);
                    notNowButton.setOnClickListener(new DialogClickListener(alertDialog, 0));
                    allowButton.setOnClickListener(new ViewClickDispatcher(this, alertDialog));
                    // The transparent window background leaves only the inflated layout's own
                    // background visible.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("permission_last_requested", System.currentTimeMillis());
                    editor.apply();
                }
            } else {
                Log.d("NotificationPermission", "permission Not requested.");
            }
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        if (!notificationManagerCompat.areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission.POST_NOTIFICATIONS},
                        101);
            }
        }

        if (ContextCompat.checkSelfPermission(this, permission.USE_EXACT_ALARM)
                == PackageManager.PERMISSION_GRANTED) {
            // Already granted: nothing more is requested.
            return;
        }

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.USE_EXACT_ALARM)) {
            ActivityCompat.requestPermissions(this, new String[]{permission.USE_EXACT_ALARM}, 100);
        } else {
            // Directly request the permission
            ActivityCompat.requestPermissions(this, new String[]{permission.USE_EXACT_ALARM}, 100);
        }
    }

    /**
     * These static methods let code outside the class reach the private handlers below by passing
     * the activity explicitly.
     */
    public static boolean onNavigationItemSelected(MainActivity activity, MenuItem item) {
        return activity.selectFragment(item);
    }

    public static void onFirebaseTokenReceived(MainActivity activity, String token) {
        activity.handleFirebaseToken(token);
    }

    public static void onFirebaseTokenResponse(MainActivity activity, String response) {
        activity.handleFirebaseTokenResponse(response);
    }

    public static void onNewsDataResponse(MainActivity activity, JSONObject response) {
        activity.handleNewsResponse(response);
    }

    public static void onDialogDismissClick(AlertDialog alert, View v) {
        dismissDialog(alert, v);
    }

    public static void onExactAlarmSettingsClick(MainActivity activity, AlertDialog alert, View v) {
        activity.openExactAlarmSettings(alert, v);
    }

    private void openExactAlarmSettings(AlertDialog alert, View v) {
        alert.dismiss();
        // Closes the dialog first, then opens the system screen for granting exact-alarm access.
        Intent alarmIntent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        startActivity(alarmIntent);
    }

    /**
     * Ignores null or empty tokens, and sends an update at most once per 259,200,000 ms (72 h);
     * the timestamp is written only by handleFirebaseTokenResponse.
     */
    private void handleFirebaseToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            Log.d("Firebase Token", "Token : " + token);
            long lastUpdated = sharedPreferences.getLong("FirebaseToken", 0);
            if (System.currentTimeMillis() - lastUpdated > 259200000L) {
                Request request = new UpdateTokenRequest(MainActivity.this, new MainActivityListener(this, 0), new ErrorDispatcher(18), token);
                queue.add(request);
            } else {
                Log.d("Firebase Token", "Token not updated");
            }
        }
    }

    private void handleFirebaseTokenResponse(String response) {
        try {
            SharedPreferences.Editor editor;
            Log.d("token response :", "" + response);
            JSONObject jo = new JSONObject(response);
            boolean status = jo.getBoolean("status");
            // Only status true with code 0 records the upload time; any other result leaves the
            // token due on the next launch.
            if (status == true) {
                int code = jo.getInt("code");
                if (code == 0) {
                    editor = sharedPreferences.edit();
                    editor.putLong("FirebaseToken", System.currentTimeMillis());
                    editor.apply();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleNewsResponse(JSONObject response) {
        try {
            boolean status = response.getBoolean("status");
            // status false shows a toast and keeps the old timestamp, so the sync runs again on
            // the next launch.
            if (!status) {
                Toast.makeText(MainActivity.this, R.string.no_data_available, Toast.LENGTH_LONG).show();
            } else {
                int code = response.getInt("code");
                if (code == 0) {
                    String newsresponse = String.valueOf(response);
                    // parsing json object response
                    // to get the data in string
                    JSONObject jo = new JSONObject(newsresponse);
                    // data array from response
                    JSONArray newdatarray = jo.getJSONArray("data");

                    // A missing field throws and ends the loop: rows already inserted stay, and
                    // the timestamp is not written.
                    for (int j = 0; j < newdatarray.length(); j++) {
                        JSONObject newsobject = newdatarray.getJSONObject(j);

                        Integer id = newsobject.getInt("id");
                        String title = newsobject.getString("title");
                        String content1 = newsobject.getString("content1");
                        String content2 = newsobject.getString("content2");
                        String content3 = newsobject.getString("content3");
                        String date_created = newsobject.getString("date_created");
                        String image = newsobject.getString("image");

                        boolean exitsOrNot;
                        exitsOrNot = databaseHelper.CheckNewsExistsOrNot(id);
                        // Inserts only ids not already stored, so news that is already saved is
                        // never updated from the server.
                        if (!exitsOrNot) {
                            databaseHelper.addNews(id, title, content1, content2, content3, date_created, image);
                        }
                    }
                    // Reached only when status is true and code is 0, which starts the next
                    // 24-hour window.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong("ConfigUpdate", System.currentTimeMillis());
                    edit.apply();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void ignoreFirebaseTokenResult() {
    }

    public static void logFirebaseTokenError(VolleyError error) {
        ErrorLogger.log("", error, "Firebase Token error");
    }

    private static void ignoreFirebaseTokenException(Exception e) {
    }

    private static void ignoreTokenTask(Task<String> t) {
    }

    private static void ignoreNewsDataError(VolleyError error) {
    }

    private static void dismissDialog(AlertDialog alert, View v) {
        alert.dismiss();
    }

}
