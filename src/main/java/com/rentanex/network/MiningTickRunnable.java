/*
 * One UI-thread tick of the mining screen. It may show an interstitial ad, switches to the mining
 * view once the active window has passed, and reloads the coin balance. When the tracked server
 * time agrees with the device clock, it credits coins earned since the last stored update and
 * redraws the speed and countdown. ServerCheckTask sets ActiveAt, ActiveTill and ActiveAtMilli on
 * the fragment just before posting this, and nearly all state lives in Home_Fragment fields and
 * its database helper.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.applovin.exoplayer2.l.Api23Impl;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Mining UI tick posted onto the MainActivity UI thread by ServerCheckTask. */
public final class MiningTickRunnable implements Runnable {
    public final ServerCheckTask serverCheckTask;
    public final DecimalFormat format;
    public final MainActivity activity;

    public MiningTickRunnable(ServerCheckTask serverCheckTask, DecimalFormat format, MainActivity activity) {
        this.serverCheckTask = serverCheckTask;
        this.format = format;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Home_Fragment fragment = this.serverCheckTask.fragment;
        // Within 30 s of MINING_ACTIVE_TIME, the interstitial is shown only if five minutes have
        // passed since miningAdLastPlayTime and AD_LOADED is set. Clearing AD_LOADED first keeps
        // later ticks from showing it again until something sets the flag.
        if (System.currentTimeMillis() - fragment.MINING_ACTIVE_TIME < 30000) {
            long lastPlayTime = fragment.getActivity().getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE).getLong("miningAdLastPlayTime", 0);
            if (System.currentTimeMillis() - lastPlayTime > 5 * 60 * 1000 && MainActivity.interstitialAd.isReady() && MainActivity.AD_LOADED) {
                MainActivity.AD_LOADED = false;
                MainActivity.interstitialAd.showAd();
            }
        }

        String String_currentData;
        // Past ActiveTill, the mining view replaces the main view and fragment.main is cancelled,
        // but the rest of this tick still runs.
        if (System.currentTimeMillis() > fragment.ActiveTill) {

            fragment.binding.main.setVisibility(View.GONE);
            fragment.binding.mining.setVisibility(View.VISIBLE);

            fragment.main.cancel();

        }
        // Each tick adds 1000 ms to ServerCrrTimeMilli, and the clock comparison below uses this
        // running value.
        fragment.ServerCrrTimeMilli += 1000;

        fragment.currentCoin = fragment.databaseHelper.getCoinBalance(fragment.UserId);
        fragment.binding.coinBalance.setText(this.format.format(fragment.currentCoin));


        // This device-time stamp is what updateCoinAndTime stores below, unless the inactive
        // branch overwrites the variable with a balance string.
        String_currentData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());

        // Only update while the tracked server time is close to the device clock (or far off by over ten years)
        if (Math.abs(System.currentTimeMillis() - fragment.ServerCrrTimeMilli) < 15 * 60 * 1000 || Math.abs(System.currentTimeMillis() - fragment.ServerCrrTimeMilli) > 10L * 365 * 24 * 60 * 60 * 1000) {
            try {
                SharedPreferences preferences = activity.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
                // ActiveMiners defaults to 0. Example: base speed 0.5, boost 0.1 and 3 active
                // miners give a total of 0.5 + 3 × 0.1 = 0.8.
                fragment.ActiveReferral = preferences.getInt("ActiveMiners", 0);


                /** Referral Crr Speed */
                fragment.TotalSpeedHolder = fragment.BaseSpeedHolder + (fragment.ActiveReferral * fragment.BoostSpeedHolder);
                fragment.binding.totalSpeed.setText("+" + fragment.TotalSpeedHolder + "0/h");


                /** Total Coin Date Checking */
                String ReferralLastUpdateText = fragment.ReferralCoinLastUpdate = fragment.databaseHelper.getReferralCoinLastUpdate(fragment.UserId);
                // Both dates are parsed with fragment.format. An unparseable string throws
                // ParseException, which the catch below rethrows wrapped in RuntimeException.
                fragment.CoinUpdateReferral = fragment.format.parse(ReferralLastUpdateText);

                String LastUpdateTimeText = fragment.CoinLastUpdateTime = fragment.databaseHelper.getCoinLastUpdateTime(fragment.UserId);
                fragment.LastUpdateTime = fragment.format.parse(LastUpdateTimeText);

                // Past ActiveTill, ActiveAtMilli 0 means no recorded start, so the balance is
                // written back unchanged. Any other value shows the stopped state instead.
                if (System.currentTimeMillis() > fragment.ActiveTill) {
                    if (fragment.ActiveAtMilli == 0) {
                        double CurrentCrrBalance = fragment.currentCoin + 0.0;
                        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
                        // Grouping is off so that Double.valueOf can read the string back: a
                        // balance of 1234.5 becomes "1234.5", not "1,234.5".
                        numberFormat.setGroupingUsed(false);
                        String_currentData = numberFormat.format(CurrentCrrBalance);
                        fragment.binding.coinBalance.setText(this.format.format(CurrentCrrBalance));
                        fragment.databaseHelper.updateCoinBalance(fragment.UserId, Double.valueOf(String_currentData));
                    } else {

                        // Re-enables the mining button and paints it, the speed text and the
                        // thunder icon with the stopped colour from Api23Impl.
                        fragment.binding.miningBtn.setClickable(true);
                        fragment.binding.adTime.setText(fragment.getString(R.string.closed_text) + " " + fragment.COLLECT_REWARD_BTN_MESSAGE);

                        fragment.binding.miningBtn.setBorderColor(Api23Impl.getStoppedColor(activity));
                        fragment.binding.totalSpeed.setText("+0.00/h");
                        fragment.binding.totalSpeed.setTextColor(Api23Impl.getStoppedColor(activity));
                        fragment.binding.thunderIcon.setColorFilter(Api23Impl.getStoppedColor(activity));
                        fragment.binding.miningTime.setText("00 : 00 : 00");
                    }
                } else {


                    // Credits only after mining has started and when the last update is no earlier
                    // than ActiveAt, so elapsed time before the start is never counted.
                    if (System.currentTimeMillis() > fragment.ActiveAt.getTime() && fragment.LastUpdateTime.getTime() >= fragment.ActiveAt.getTime()) {
                        long currentTimeMillis = System.currentTimeMillis();

                        long startTimeMillis = fragment.LastUpdateTime.getTime();

                        long diffMillis = currentTimeMillis - startTimeMillis;

                        // Whole seconds elapsed since the last update
                        double hoursBetween = diffMillis / 1000;

                        // diffMillis / 1000 is long division and drops the fraction, so 2500 ms
                        // counts as 2 s. With a speed of 3.6 per hour, 2 s add 3.6 / 3600 × 2 =
                        // 0.002 coins.
                        double newBalance = fragment.currentCoin + ((fragment.TotalSpeedHolder / (60 * 60)) * hoursBetween);

                        fragment.binding.coinBalance.setText(this.format.format(newBalance));

                        // Storing the current stamp as the new update time makes the next tick
                        // count only the seconds after this one, so no interval is credited twice.
                        fragment.databaseHelper.updateCoinAndTime(fragment.UserId, newBalance, String_currentData);

                    }

                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }


            // UTC keeps a zone offset out of a duration printed as a Date: 3,600,000 ms left shows
            // "01 : 00 : 00".
            SimpleDateFormat formatter = new SimpleDateFormat("HH : mm : ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            long currentTimeMillis = System.currentTimeMillis();
            long activeTimeMillis = fragment.ActiveAt.getTime();

            if (currentTimeMillis >= activeTimeMillis) {
                // Counts down from 24 h after ActiveAt and clamps at zero, so 25 h after the start
                // shows "00 : 00 : 00".
                long remainingTimeMillis = Math.max(0, (24 * 60 * 60 * 1000) - (currentTimeMillis - activeTimeMillis));
                String formattedTimeLeft = formatter.format(new Date(remainingTimeMillis));
                fragment.binding.miningTime.setText(formattedTimeLeft);
            } else {
                fragment.binding.miningTime.setText("00 : 00 : 00.");
            }

            // ShowAdTime runs only on ticks that pass the clock check.
            fragment.ShowAdTime();
        }
    }
}
