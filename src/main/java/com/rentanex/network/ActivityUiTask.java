/*
 * Timer callback that moves work onto the main thread: TimerTask.run executes on the Timer's
 * background thread, so it posts an ActivityUiRunnable through runOnUiThread, with classId 0 for a
 * Login_Activity and 1 for a Splash_Activity.
 */
package com.rentanex.network;

import androidx.appcompat.app.AppCompatActivity;

import java.util.TimerTask;

public final class ActivityUiTask extends TimerTask {
    public final int classId;
    public final AppCompatActivity activity;

    public ActivityUiTask(AppCompatActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((Login_Activity) this.activity).runOnUiThread(new ActivityUiRunnable(this, 0));
                return;
            default:
                ((Splash_Activity) this.activity).runOnUiThread(new ActivityUiRunnable(this, 1));
                return;
        }
    }
}
