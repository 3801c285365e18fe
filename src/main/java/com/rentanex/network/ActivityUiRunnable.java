/*
 * Runs on the UI thread after a timer fires and moves the user to the next screen. With classId 0
 * it saves the login result to shared preferences and opens MainActivity in a new task. Any other
 * classId sends a splash screen to MainActivity when hasLoggedIn is set, or to
 * LoginOptions_Activity otherwise. Each branch finishes the current activity after starting the
 * next one.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

public final class ActivityUiRunnable implements Runnable {
    /**
     * Selects the branch in run; ActivityUiTask passes 0 for a login screen and 1 for a splash
     * screen.
     */
    public final int classId;
    /**
     * Only read through a cast to ActivityUiTask, to reach the activity it holds.
     */
    public final TimerTask task;

    public ActivityUiRunnable(TimerTask task, int classId) {
        this.classId = classId;
        this.task = task;
    }

    @Override
    public final void run() {
        // 0: finish the login screen, anything else: leave the splash screen
        switch (this.classId) {
            case 0:
                // The cast expects task to be an ActivityUiTask whose activity is a
                // Login_Activity; any other pairing throws ClassCastException.
                Login_Activity login_Activity = (Login_Activity) ((ActivityUiTask) this.task).activity;
                // Hides the progress bar and frees its layout space.
                login_Activity.login_progress.setVisibility(View.GONE);
                Intent intent = new Intent(login_Activity, MainActivity.class);
                // MainActivity starts in a fresh task, so Back cannot return to the login screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The splash branch reads the same file, so both must keep using
                // Login_Activity.PREFS_NAME.
                SharedPreferences.Editor edit = login_Activity.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE).edit();
                // These keys go into the same preference file the splash branch opens.
                edit.putBoolean("hasLoggedIn", true);
                edit.putString("UserEmail", login_Activity.EmailHolder);
                edit.putString("UserReferralCode", login_Activity.UserName);
                edit.putString("UserFullName", login_Activity.NameHolder);
                edit.putInt("UserId", login_Activity.IDHolder);
                // The decoded bytes are stored as UTF-8 text under "apikey".
                byte[] decode = Base64.decode(login_Activity.Apikey, Base64.NO_WRAP);
                String apikey = new String(decode, StandardCharsets.UTF_8);
                edit.putString("apikey", apikey);
                // MainActivity gets the server time in "date" only when home is set; otherwise it
                // gets 0.
                if (login_Activity.home) {
                    intent.putExtra("date", login_Activity.ServerTimeMilli);
                } else {
                    intent.putExtra("date", 0);
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the saved values are readable as soon as MainActivity starts.
                edit.apply();
                // Clears the login form before the screen is finished.
                login_Activity.EmptyEditTextAfterDataInsert();
                login_Activity.startActivity(intent);
                login_Activity.finish();
                return;
            default:
                Splash_Activity splash_Activity = (Splash_Activity) ((ActivityUiTask) this.task).activity;
                if (splash_Activity.hasLoggedIn) {
                    SharedPreferences sharedPreferences = splash_Activity.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
                    // rechange defaults to 0 when unset, so the first check always passes and
                    // stamps the current time.
                    long rechange = sharedPreferences.getLong("rechange", 0L);
                    // 180000 ms is three minutes: a stamp written at 1,000,000 ms is replaced only
                    // once the clock passes 1,180,000.
                    if (System.currentTimeMillis() - rechange > 180000L) {
                        SharedPreferences.Editor edit2 = sharedPreferences.edit();
                        edit2.putLong("rechange", System.currentTimeMillis());
                        edit2.apply();
                    }
                    Intent intent2 = new Intent(splash_Activity, MainActivity.class);
                    // An existing instance is brought forward instead of a new one being stacked.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (splash_Activity.home) {
                        intent2.putExtra("date", splash_Activity.ServerTimeMilli);
                        Log.d("crrTime", "=>" + splash_Activity.ServerTimeMilli);
                    } else {
                        intent2.putExtra("date", 0);
                    }
                    splash_Activity.startActivity(intent2);
                } else {
                    // Without a saved login, the splash screen opens the login choices instead of
                    // MainActivity.
                    Intent intent3 = new Intent(splash_Activity, LoginOptions_Activity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    splash_Activity.startActivity(intent3);
                }
                // Runs for both outcomes, after the next activity has been started.
                splash_Activity.finish();
                return;
        }
    }
}
