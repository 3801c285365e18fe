/*
 * Runs as a TimerTask that derives the fragment's 24-hour active window from the stored
 * last-active time, then posts a MiningTickRunnable to the UI thread and calls recheckServerData.
 * It returns at once if the fragment is no longer added, so no tick is posted for a detached
 * fragment.
 */
package com.rentanex.network;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.TimerTask;

public final class ServerCheckTask extends TimerTask {
    public final Home_Fragment fragment;
    public final MainActivity activity;
    public final DecimalFormat format;

    public ServerCheckTask(Home_Fragment fragment, MainActivity activity, DecimalFormat format) {
        this.fragment = fragment;
        this.activity = activity;
        this.format = format;
    }

    @Override
    public final void run() {
        String strDate;
        if (!fragment.isAdded()) {
            return;
        }
        try {
            strDate = fragment.databaseHelper.getLastActiveTime(fragment.UserId);
            fragment.LastActiveTime = strDate;
            // An empty, "null" or all-zero timestamp means no start. ActiveTill becomes 24 h after
            // the epoch, which has already passed, and ActiveAtMilli 0 marks the inactive case
            // that MiningTickRunnable checks.
            if (strDate.isEmpty() || fragment.LastActiveTime.equalsIgnoreCase("null") || fragment.LastActiveTime.equalsIgnoreCase("0000-00-00 00:00:00")) {
                fragment.ActiveTill = 24 * 60 * 60 * 1000;
                fragment.ActiveAtMilli = 0;

            } else {
                try {
                    fragment.ActiveAt = fragment.format.parse(fragment.LastActiveTime);
                    // Example: an active time of 10:00 gives an ActiveTill of 10:00 the next day.
                    fragment.ActiveTill = fragment.ActiveAt.getTime() + (24 * 60 * 60 * 1000);
                } catch (ParseException e) {
                    // On a parse failure, ActiveAt keeps its previous value and ActiveAtMilli is
                    // left unchanged.
                    fragment.ActiveTill = 24 * 60 * 60 * 1000;
                }
            }


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The tick is posted after the window fields are set, so it reads the values just computed
        // here.
        activity.runOnUiThread(new MiningTickRunnable(this, format, activity));


        fragment.recheckServerData();
    }
}
