/*
 * Builds the two notification channels with fixed ids, names and default importance. Each call
 * returns a new object, which has no effect until it is registered with NotificationManager.
 */
package com.bumptech.glide.load.resource;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's own notification channels (API 26), which R8 moved into this package. The ids are
 * the ones the alarm receivers post to.
 */
public final class Api26Impl {

    /** The channel of the "mining session ended" notification. */
    public static NotificationChannel miningEndChannel() {
        // Registering a channel again with the same id keeps a single channel under that id.
        return new NotificationChannel("MiningEnd", "Mining session", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The channel of the "new reward available" notification. */
    public static NotificationChannel rewardActiveChannel() {
        return new NotificationChannel("RewardActive", "Rewards", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
