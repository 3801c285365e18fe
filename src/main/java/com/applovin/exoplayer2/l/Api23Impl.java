/*
 * Static helpers for two API 23 platform calls: scheduling a wall-clock wake-up alarm and reading
 * a colour resource through the context's theme.
 */
package com.applovin.exoplayer2.l;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.rentanex.network.R;

/**
 * The app's own calls of API 23 methods, which R8 moved into this package.
 */
public final class Api23Impl {

    /**
     * An exact RTC_WAKEUP alarm that also fires while the device is idle (Doze).
     */
    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, long time, PendingIntent pendingIntent) {
        // time is wall-clock milliseconds, as RTC_WAKEUP measures it, not time elapsed since boot.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * The colour of a stopped mining session: its border, speed text and icon.
     */
    public static int getStoppedColor(Context context) {
        // Context.getColor(int) exists only from API 23 on.
        return context.getColor(R.color.tintGrey);
    }
}
