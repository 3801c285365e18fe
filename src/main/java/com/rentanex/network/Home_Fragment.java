/*
 * Drives the home tab from the account and session data that MainActivity and the local database
 * hold. onCreateView reads the account, the reward settings, the speeds and the last session
 * start, wires the buttons to listener objects, and starts a one-second Timer whose
 * ServerCheckTask calls back into public methods such as recheckServerData and ShowAdTime.
 * Listener classes reach the private handlers through the static entry points, which pass this
 * fragment back in. Starting mining posts MiningTestRequest; its answer resets the session times,
 * clears the banked rewards, sets the end-of-session alarm and restarts the Timer. Ad rewards go
 * through one shared UnityAdsShowListener, and unityAdType decides which reward it pays.
 */
package com.rentanex.network;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.DispatchAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.applovin.exoplayer2.l.Api23Impl;
import com.applovin.impl.mediation.debugger.ui.a.MiningTestResponseListener;
import com.rentanex.network.databinding.FragmentHomeBinding;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

/**
 * The mining screen, MainActivity's first tab: the balance and the 24-hour mining session that
 * ServerCheckTask ticks every second, the collect-reward and plus-one ad rewards, the latest news,
 * the games list and the links to news, sharing and notifications.
 */
public class Home_Fragment extends Fragment {

    /** A reward can be collected once an hour; click_time is when the last one was. */
    static final long REWARD_INTERVAL = 60 * 60 * 1000L;
    static final String VUNGLE_APP_ID = "YOUR_APP_ID";

    FragmentHomeBinding binding;
    DatabaseHelper databaseHelper;
    /**
     * One Volley queue per view; onDestroyView stops it together with the Timer.
     */
    RequestQueue queue;
    /**
     * A new Timer is made on every startTicking call, and onDestroyView cancels only the latest
     * one.
     */
    Timer main;
    /**
     * No zone is set on this format, so it parses the server's last-active strings in the device's
     * default time zone; ShowAdTime uses its own UTC formatter instead.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    int UserId;
    String EmailId;
    String Apikey;
    String ReferralCode;

    String LastActiveTime;
    Date ActiveAt;
    /**
     * The end of the current session in epoch milliseconds: the session start plus 86,400,000 ms
     * (24 hours).
     */
    long ActiveTill;
    long ActiveAtMilli;
    long ServerCrrTimeMilli;
    /**
     * The session start the ticking uses. It is the parsed last-active time on create, but the
     * device clock at the moment the server confirms a new session.
     */
    long MINING_ACTIVE_TIME;

    double currentCoin;
    int ActiveReferral;
    float BaseSpeedHolder;
    float BoostSpeedHolder;
    float TotalSpeedHolder;
    String CoinLastUpdateTime;
    String ReferralCoinLastUpdate;
    Date LastUpdateTime;
    Date CoinUpdateReferral;

    /**
     * Read from the settings file on create; when nothing is stored the defaults are 5 and 1.
     */
    int COLLECT_REWARD_AMOUNT;
    int PLUS_ONE_REWARD;
    String COLLECT_REWARD_BTN_MESSAGE;

    /** 1 while a plus-one ad runs, 0 for a collect-reward ad. */
    int unityAdType;
    /**
     * The ad type to credit when a Vungle ad rewards; DisplayRewardedVungleAd copies it into
     * unityAdType at that moment.
     */
    int vungleAdType;
    /**
     * A blocking loading dialog, shown by the ad click handlers while an ad is fetched.
     */
    AlertDialog dialogLoad;
    /**
     * One instance lasts for the view's lifetime, so the Vungle reward path can call the same
     * completion handler that Unity ads use.
     */
    UnityAdsShowListener plus_one_showListener;

    public Home_Fragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        databaseHelper = new DatabaseHelper(getContext());

        // The fragment must be hosted by MainActivity.
        MainActivity act = (MainActivity) getActivity();
        // MainActivity supplies the signed-in account, and these values stay fixed for this view's
        // lifetime.
        UserId = act.getUserAccountId();
        EmailId = act.getUserEmail();
        Apikey = act.getApikey();
        ReferralCode = act.getUserReferral();
        queue = Volley.newRequestQueue(act);

        SharedPreferences sharedPreferences = act.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);

        // Settings are stored as strings, as Profile_Fragment reads them.
        SharedPreferences sharedSetting = act.getSharedPreferences(Splash_Activity.SETTING_PREFS_NAME, Context.MODE_PRIVATE);
        // Integer.parseInt throws NumberFormatException if a stored value is not a whole number,
        // for example "5.0", and the view's creation then fails.
        COLLECT_REWARD_AMOUNT = Integer.parseInt(sharedSetting.getString("s_collect_reward_amount", "5"));
        PLUS_ONE_REWARD = Integer.parseInt(sharedSetting.getString("s_plus_one_reward", "1"));
        // The fallback text is the app's own string resource, used when the server never sent this
        // setting.
        COLLECT_REWARD_BTN_MESSAGE = sharedSetting.getString("s_collect_reward_btn_message", getString(R.string.collect_reward_message));

        ServerCrrTimeMilli = act.getIntent().getLongExtra("date", 0);

        // The speeds are read before the first tick, so the Timer starts with the stored rates.
        readSpeeds();

        // ServerCheckTask keeps ActiveAt and ActiveTill from the last-active time; ActiveAtMilli
        // stays 0 while no session was ever started.
        LastActiveTime = databaseHelper.getLastActiveTime(UserId);
        try {
            ActiveAt = format.parse(LastActiveTime);
            ActiveAtMilli = ActiveAt.getTime();
            // For example, a start at 1,000,000 ms gives an end at 87,400,000 ms. The int product
            // 86,400,000 stays below Integer.MAX_VALUE, and adding it to the long start promotes
            // it to long.
            ActiveTill = ActiveAtMilli + 24 * 60 * 60 * 1000;
        } catch (ParseException e) {
            // No session yet: a start in the future shows the session time as zeros.
            ActiveAt = new Date(Long.MAX_VALUE);
        }
        // Until mining is started again, the ticking counts from the stored session start; after a
        // parse failure this value and ActiveTill both stay 0.
        MINING_ACTIVE_TIME = ActiveAtMilli;

        View loader = LayoutInflater.from(act).inflate(R.layout.ping_loader, null);
        // Built once here and reused for every ad load.
        dialogLoad = new AlertDialog.Builder(act).setView(loader).create();
        // The window is made transparent so only the loader layout shows.
        dialogLoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so a back press can't dismiss it while an ad loads.
        dialogLoad.setCancelable(false);

        plus_one_showListener = new UnityAdsShowListener(this);
        // Unity's initialisation is asynchronous, so UnityAds.isInitialized can still be false
        // when the ad buttons are first pressed; that is why both click handlers fall back to
        // Vungle or wait.
        UnityAds.initialize(act, "YOUR_GAME_ID", false);

        // The shared listener classes take an index that tells the buttons apart.
        binding.miningBtn.setOnClickListener(new ViewClickDispatcher(this, act, 0));
        binding.giftBtn.setOnClickListener(new HomeClickListener(this, act, sharedPreferences, 0));
        binding.adsBtn.setOnClickListener(new HomeClickListener(this, act, sharedPreferences, 1));
        binding.btnLoadMore.setOnClickListener(new HomeFragmentClickListener(this, 0));
        binding.ShareBox.setOnClickListener(new HomeFragmentClickListener(this, 1));
        binding.bellbtn.setOnClickListener(new HomeFragmentClickListener(this, 2));

        // The two latest news; "Load more" opens them all.
        int newsCount = databaseHelper.getNewsCount();
        binding.newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.newsRecycler.setAdapter(new NewsAdapter(getContext(), databaseHelper.readNewsTitle(newsCount)));
        binding.newsRecycler2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.newsRecycler2.setAdapter(new NewsAdapter(getContext(), databaseHelper.readNewsTitle(newsCount - 1)));

        // The games list starts empty and is filled when the games request answers.
        gameAdapter gameAdapter = new gameAdapter();
        binding.gameRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.gameRecycler.setAdapter(gameAdapter);
        queue.add(new StringRequest(Request.Method.GET, "https://api.mining-app.example/apis/v1/games",
                new DispatchAdapter(this, gameAdapter, 12), new ErrorDispatcher(11)));

        // Ticking starts last, after every field that the ticks read has been set.
        startTicking(act);

        return binding.getRoot();
    }

    /**
     * MainActivity makes a new Home_Fragment each time the tab is chosen: the old one's ticking and
     * request queue stop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // main is always set in onCreateView. cancel stops future ticks, but a tick that is
        // already running still completes.
        main.cancel();
        // Stops the queue's dispatcher threads, so requests still waiting are not sent.
        queue.stop();
    }

    /**
     * These static entry points let the listener classes reach the private handlers.
     */
    public static void startMining(Home_Fragment fragment, MainActivity act, View view) {
        fragment.startMining(act, view);
    }

    public static void onMiningTestResponse(Home_Fragment fragment, SharedPreferences preferences, String response) {
        fragment.onMiningTestResponse(preferences, response);
    }

    public static void onSyncResponse(Home_Fragment fragment, SharedPreferences preferences, String response) {
        fragment.onSyncResponse(preferences, response);
    }

    public static void onGamesResponse(Home_Fragment fragment, gameAdapter gameAdapter, String response) {
        fragment.onGamesResponse(gameAdapter, response);
    }

    public static void onGiftButtonClick(Home_Fragment fragment, MainActivity act, SharedPreferences preferences, View view) {
        fragment.onGiftClick(act, preferences, view);
    }

    public static void onAdsButtonClick(Home_Fragment fragment, MainActivity act, SharedPreferences preferences, View view) {
        fragment.onAdsClick(act, preferences, view);
    }

    public static void showPlusOneAdNow(Home_Fragment fragment) {
        fragment.showPlusOneAdNow();
    }

    public static void showPlusOneAd(Home_Fragment fragment) {
        fragment.showPlusOneAd();
    }

    public static void openNews(Home_Fragment fragment, View view) {
        fragment.openNews(view);
    }

    public static void openShareDialog(Home_Fragment fragment, View view) {
        fragment.openShareDialog(view);
    }

    public static void openNotifications(Home_Fragment fragment, View view) {
        fragment.openNotifications(view);
    }

    public static void exitApp(Home_Fragment fragment, DialogInterface dialog, int which) {
        fragment.exitApp(dialog, which);
    }

    /**
     * Failures are only logged; the user sees no message.
     */
    public static void onMiningTestError(VolleyError error) {
        ErrorLogger.logError("", error, "Mining test API error");
    }

    public static void onSyncError(VolleyError error) {
        ErrorLogger.logError("", error, "Sync data API error");
    }

    public static void onGamesError(VolleyError error) {
        ErrorLogger.logError("", error, "Games API error");
    }

    /**
     * MiningTestRequest cancels the ticking while it runs, so each restart needs a new Timer.
     */
    private void startTicking(MainActivity act) {
        // The period is 1000 ms with no initial delay, so the first tick runs at once. Fixed-rate
        // scheduling catches up on ticks missed while the thread was delayed.
        main = new Timer();
        // "#.####" shows up to four decimals and drops trailing zeros: 12.345678 shows as
        // "12.3457" and 3.5 as "3.5".
        main.scheduleAtFixedRate(new ServerCheckTask(this, act, new DecimalFormat("#.####")), 0, 1000);
    }

    private void startMining(MainActivity act, View view) {
        // The login preferences file is passed to both the request and its response listener; the
        // response handler clears the banked rewards stored there.
        SharedPreferences preferences = act.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
        queue.add(new MiningTestRequest(this, new MiningTestResponseListener(this, preferences),
                new ErrorDispatcher(9), preferences));
    }

    /**
     * The server has credited the banked rewards and started the session at the time sent: its
     * balance and times are stored, the banked rewards cleared and the session runs for 24 hours.
     */
    private void onMiningTestResponse(SharedPreferences preferences, String response) {
        // getActivity is used unchecked, so the answer must arrive while the fragment is still
        // attached.
        MainActivity act = (MainActivity) getActivity();
        try {
            JSONObject object = new JSONObject(response);
            // A new session needs both a true status and code 0; any other answer only shows a
            // toast and leaves the session as it was.
            if (object.getBoolean("status") && object.getInt("code") == 0) {
                LastActiveTime = object.getString("last_active");
                // The server's start time and coin figures are written to the database before the
                // in-memory times change.
                databaseHelper.updateUserData(UserId, LastActiveTime);
                databaseHelper.updateCoinData(UserId, object.getDouble("balance"), object.getString("last_update"), object.getString("referral_last_update"));

                SharedPreferences.Editor editor = preferences.edit();
                // The banked rewards went with the request and the server has credited them, so
                // they are zeroed here; otherwise Splash_Activity would add them onto the server
                // balance a second time.
                editor.putInt("reward_coin", 0);
                editor.putInt("ads_reward_coin", 0);
                editor.apply();

                // The time is parsed again from the server's string. A bad format skips everything
                // below, including the view changes and the alarm, but the ticking still restarts.
                ActiveAt = format.parse(LastActiveTime);
                ActiveAtMilli = ActiveAt.getTime();
                ActiveTill = ActiveAtMilli + 24 * 60 * 60 * 1000;
                // The ticking's origin is the device clock, not the server's start time.
                MINING_ACTIVE_TIME = System.currentTimeMillis();

                // Swaps the start-button area for the running-session view and restores the speed
                // colours.
                binding.mining.setVisibility(View.GONE);
                binding.main.setVisibility(View.VISIBLE);
                binding.totalSpeed.setTextColor(ContextCompat.getColor(act, R.color.primary));
                binding.thunderIcon.clearColorFilter();

                // The mining-ended alarm, when exact alarms are allowed, as Login_Activity sets it.
                AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                // On API 34 and up the AlarmManager is asked. On API 31 and below no check is
                // needed. On API 32 and 33 the SCHEDULE_EXACT_ALARM permission must be granted.
                // Without permission the session still runs, and only the alarm is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? alarmManager.canScheduleExactAlarms()
                        : Build.VERSION.SDK_INT <= Build.VERSION_CODES.S
                        || ContextCompat.checkSelfPermission(act, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
                    // The alarm fires at the session end, 24 hours after the server's start time.
                    setAlarm(AlarmReceiver.class, ActiveTill);
                }
            } else {
                Toast.makeText(act, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
        // This runs on every outcome (success, refusal or parse error), so the screen always ticks
        // again after a start attempt.
        startTicking(act);
    }

    /**
     * Runs on the Timer's thread every second. The sync is sent only when the "rechange" stamp,
     * which the splash also writes, is over three minutes old.
     */
    public void recheckServerData() {
        SharedPreferences preferences = getActivity().getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing stamp defaults to 0, so the first tick after install always syncs. A stamp 179
        // s old waits; one 181 s old sends.
        if (System.currentTimeMillis() - preferences.getLong("rechange", 0L) > 180000L) {
            SharedPreferences.Editor editor = preferences.edit();
            // The stamp is written before the request is queued, so the ticks a second later see a
            // fresh stamp and queue no duplicates, even when the answer is slow or fails.
            editor.putLong("rechange", System.currentTimeMillis());
            editor.apply();
            queue.add(new SyncDataRequest2(this, new DispatchAdapter(this, preferences, 13), new ErrorDispatcher(10)));
        }
    }

    /**
     * Keeps the miner counts and speeds that the ticking reads; an account the server refuses can only exit.
     */
    private void onSyncResponse(SharedPreferences preferences, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("status") && object.getInt("code") == 0) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("ActiveMiners", object.getInt("active_miners"));
                editor.putInt("TotalMiners", object.getInt("total_miners"));
                editor.apply();
                // After a login the splash hasn't synced yet: this writes speeds row 1 first.
                Splash_Activity.saveSpeeds(databaseHelper, object);
                // The holders are reloaded at once, so the next tick uses the new rates.
                readSpeeds();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.account_invalid)
                        .setPositiveButton(R.string.exit, new DialogClickDispatcher(this, 0))
                        .setCancelable(false)
                        .show();
            }
        } catch (JSONException e) {
            // A malformed answer is only printed; the counts and speeds stay as they were.
            e.printStackTrace();
        }
    }

    /**
     * Row 1 of the speeds, written by the splash's sync and this screen's; until then nothing is mined.
     */
    private void readSpeeds() {
        // Both speeds are stored as strings and parsed here; the boost is read only when the base
        // speed exists.
        String baseSpeed = databaseHelper.getBaseSpeed(1);
        if (baseSpeed != null) {
            BaseSpeedHolder = Float.parseFloat(baseSpeed);
            BoostSpeedHolder = Float.parseFloat(databaseHelper.getBoostSpeed(1));
        }
    }

    private void onGamesResponse(gameAdapter gameAdapter, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // An answer without a true status and code 0 leaves the adapter as it was.
            if (object.getBoolean("status") && object.getInt("code") == 0) {
                JSONArray array = object.getJSONArray("data");
                ArrayList<games> list = new ArrayList<>();
                // A missing key in any entry throws before setData, so one bad entry drops the
                // whole answer instead of showing part of the list.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject game = array.getJSONObject(i);
                    list.add(new games(game.getInt("id"), game.getInt("type"), game.getString("name"),
                            game.getString("img_link"), game.getString("app_link")));
                }
                gameAdapter.setData(getContext(), list);
                gameAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The time left until the next reward, or the collect message once it is ready. After the
     * session has ended the ticking's closed text stays.
     */
    public void ShowAdTime() {
        // ActiveTill is 0 before any session, so this returns on every tick until mining starts.
        if (System.currentTimeMillis() > ActiveTill) {
            return;
        }
        // click_time defaults to 0, which gives a negative remainder and shows the collect
        // message.
        long clickTime = getActivity().getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE).getLong("click_time", 0);
        // Example: the last reward was at 10:00:00 and it is now 10:20:15, so 3,600,000 −
        // 1,215,000 = 2,385,000 ms are left.
        long left = clickTime + REWARD_INTERVAL - System.currentTimeMillis();
        if (left > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH : mm : ss");
            // Formatting the remaining milliseconds as a UTC time turns 2,385,000 ms into "00 : 39
            // : 45"; a local zone would shift the hour field.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            binding.adTime.setText(getString(R.string.next_reward) + " " + formatter.format(new Date(left)));
        } else {
            binding.adTime.setText(COLLECT_REWARD_BTN_MESSAGE);
        }
    }

    /**
     * Collect reward: a Unity rewarded ad, or Vungle's while Unity isn't initialised.
     * UnityAdsShowListener credits it.
     */
    private void onGiftClick(MainActivity act, SharedPreferences preferences, View view) {
        // The same one-hour rule as ShowAdTime. With no stored click_time the difference is the
        // whole clock value, so the first reward is always allowed.
        if (System.currentTimeMillis() - preferences.getLong("click_time", 0) < REWARD_INTERVAL) {
            Toast.makeText(act, R.string.reward_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar and the blocking dialog both appear before the ad loads; nothing in
        // this method hides them again.
        binding.rewardProgress.setVisibility(View.VISIBLE);
        dialogLoad.show();
        // Both types are reset to 0, so whichever network shows the ad credits the collect reward.
        unityAdType = 0;
        vungleAdType = 0;
        if (UnityAds.isInitialized()) {
            UnityAds.load("Plus_one", new UnityAdsLoadListener(this));
        } else {
            VungleAds.init(act, VUNGLE_APP_ID, new VungleInitListener(this, act));
        }
    }

    /**
     * Plus one: Unity's ad when it is initialised, else Vungle's when that is; with neither,
     * Unity's initialise gets two more seconds.
     */
    private void onAdsClick(MainActivity act, SharedPreferences preferences, View view) {
        binding.adsBtnProgressbar.setVisibility(View.VISIBLE);
        dialogLoad.show();
        if (UnityAds.isInitialized()) {
            act.runOnUiThread(new HomeRunnable(this, 0));
        } else if (VungleAds.isInitialized()) {
            VungleAds.init(act, VUNGLE_APP_ID, new VungleInitTypedListener(this, act));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new HomeRunnable(this, 1), 2000);
        }
    }

    private void showPlusOneAdNow() {
        // Set before loading, so the shared show listener credits the plus-one reward and not the
        // collect reward.
        unityAdType = 1;
        UnityAds.load("Plus_one", new UnityAdsLoadListener(this));
    }

    private void showPlusOneAd() {
        if (UnityAds.isInitialized()) {
            showPlusOneAdNow();
        } else {
            // Recorded for Vungle's reward callback, which copies it into unityAdType.
            vungleAdType = 1;
            VungleAds.init(getActivity(), VUNGLE_APP_ID, new VungleInitSwitchListener(this, 0));
        }
    }

    /**
     * Vungle's rewarded ad; its reward is credited by UnityAdsShowListener like Unity's, for the
     * ad type Vungle was asked for.
     */
    public void DisplayRewardedVungleAd() {
        RewardedAd rewardedAd = new RewardedAd(getActivity(), "YOUR_PLACEMENT_ID", new AdConfig());
        rewardedAd.setAdListener(new RewardedAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
                // The ad plays as soon as loading finishes; if it never loads, nothing is shown or
                // credited.
                rewardedAd.play();
            }

            @Override
            public void onAdRewarded(BaseAd baseAd) {
                // Copied first because the completion handler reads unityAdType. A collect click
                // leaves 0 here; a plus-one through showPlusOneAd leaves 1.
                unityAdType = vungleAdType;
                // Reporting COMPLETED makes the Unity completion path pay the reward exactly as it
                // does for a Unity ad.
                plus_one_showListener.onUnityAdsShowComplete("YOUR_PLACEMENT_ID", UnityAds.UnityAdsShowCompletionState.COMPLETED);
            }
        });
        rewardedAd.load(null);
    }

    private void openNews(View view) {
        startActivity(new Intent(getContext(), News_Activity.class));
    }

    private void openShareDialog(View view) {
        Share_Fragment fragment = new Share_Fragment();
        // The tag passed is null, since a newly made fragment has none before it is shown.
        fragment.show(getParentFragmentManager(), fragment.getTag());
    }

    private void openNotifications(View view) {
        startActivity(new Intent(getContext(), Notification_Activity.class));
    }

    private void exitApp(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity finishes, so no dialog window is left
        // behind.
        dialog.dismiss();
        requireActivity().finish();
    }

    /**
     * The reward notification, for when the next reward is ready.
     */
    public void setRewardNotificationAlarm() {
        // Scheduled one hour from this call, the same interval that ShowAdTime counts down.
        setAlarm(RewardAlarmReceiver.class, System.currentTimeMillis() + REWARD_INTERVAL);
    }

    /**
     * As Login_Activity sets it: FLAG_IMMUTABLE from API 31, idle-allowed from API 23.
     */
    private void setAlarm(Class<?> receiver, long time) {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Both receivers use request code 0, but their Intents name different classes. So the
        // session and reward alarms don't replace each other, while a new alarm for the same
        // receiver replaces its earlier one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(getActivity(), receiver), flags);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // Both branches take wall-clock milliseconds, the same base as ActiveTill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Api23Impl.setExactAndAllowWhileIdle(alarmManager, time, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }
}
