/*
 * Finishes a Unity rewarded ad for Home_Fragment. A completed show adds the reward to the database
 * balance and also to a SharedPreferences counter that MiningTestRequest later sums and reports,
 * with fragment.unityAdType choosing the amount and the counter. Any other completion state, or a
 * failed show, hides both progress views, cancels the loading dialog and shows a toast.
 */
package com.rentanex.network;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** UnityAds.show completion callbacks for plus_one/reward placements. */
public final class UnityAdsShowListener implements IUnityAdsShowListener {
    public final Home_Fragment fragment;

    public UnityAdsShowListener(Home_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            // Type 1 adds PLUS_ONE_REWARD to ads_reward_coin, and any other type adds
            // COLLECT_REWARD_AMOUNT to reward_coin. Example: balance 100 with a reward of 1
            // becomes 101, and the counter grows by 1.
            if (fragment.unityAdType == 1) {
                fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
                fragment.dialogLoad.cancel();
                double currentValue = fragment.databaseHelper.getCoinBalance(fragment.UserId);
                double finalValue = currentValue + fragment.PLUS_ONE_REWARD;
                fragment.databaseHelper.updateCoinBalance(fragment.UserId, finalValue);
                SharedPreferences prefs = fragment.getActivity().getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
                int currentCoins = prefs.getInt("ads_reward_coin", 0);
                int addedCoins = currentCoins + fragment.PLUS_ONE_REWARD;
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("ads_reward_coin", addedCoins);
                // apply writes to disk asynchronously, but later reads through these preferences
                // already see the new value.
                edit.apply();
                String toastMessage = "+" + fragment.PLUS_ONE_REWARD + " " + fragment.getResources().getString(R.string.coins);
                Toast.makeText(fragment.getActivity(), toastMessage, Toast.LENGTH_LONG).show();
            } else {
                fragment.binding.rewardProgress.setVisibility(View.GONE);
                fragment.dialogLoad.cancel();
                double currentValue = fragment.databaseHelper.getCoinBalance(fragment.UserId);
                double finalValue = currentValue + fragment.COLLECT_REWARD_AMOUNT;
                fragment.databaseHelper.updateCoinBalance(fragment.UserId, finalValue);

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                SharedPreferences prefs = fragment.requireActivity().getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
                int currentCoins = prefs.getInt("reward_coin", 0);
                int addedCoins = currentCoins + fragment.COLLECT_REWARD_AMOUNT;
                SharedPreferences.Editor edit = prefs.edit();
                // click_time and the counter are written together in one apply.
                edit.putLong("click_time", System.currentTimeMillis());
                edit.putInt("reward_coin", addedCoins);
                edit.apply();

                String result = "+" + fragment.COLLECT_REWARD_AMOUNT + " " + fragment.getResources().getString(R.string.coins);
                Toast.makeText(fragment.getActivity(), result, Toast.LENGTH_LONG).show();

                // Schedule the reward notification alarm when exact alarms are allowed
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From API 34 (UPSIDE_DOWN_CAKE), the alarm is set only when AlarmManager
                    // reports that exact alarms may be scheduled.
                    AlarmManager alarmManager = (AlarmManager) fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        fragment.setRewardNotificationAlarm();
                    }
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                    // Up to API 31 (S), the alarm is set with no check.
                    fragment.setRewardNotificationAlarm();
                } else {
                    // API 32 and 33 check SCHEDULE_EXACT_ALARM through ContextCompat, and if it is
                    // not granted no alarm is set and nothing is shown.
                    if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
                        fragment.setRewardNotificationAlarm();
                    }
                }

            }

        } else {
            // Both progress views are cleared because either one may be visible, depending on the
            // ad type.
            fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
            fragment.binding.rewardProgress.setVisibility(View.GONE);
            fragment.dialogLoad.cancel();
            Toast.makeText(fragment.getActivity(), R.string.ad_skipped, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
        fragment.binding.rewardProgress.setVisibility(View.GONE);
        fragment.dialogLoad.cancel();
        try {
            Toast.makeText(fragment.getActivity(), R.string.ad_failed_play, Toast.LENGTH_SHORT).show();

            // Recreates the activity after a failed show. Any exception from the toast or the
            // recreate, including a null activity, is swallowed.
            fragment.getActivity().recreate();
        } catch (Exception e) {
        }
    }

    /**
     * Start and click events need no action.
     */
    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }
}
