/*
 * Vungle initialization callback for Home_Fragment. Success goes straight to
 * DisplayRewardedVungleAd. Failure logs the message, hides both progress views, shows an
 * ad_failed_load toast on the activity and cancels the loading dialog.
 */
package com.rentanex.network;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

/** Vungle SDK initialization callback that shows the rewarded ad on success. */
public final class VungleInitListener implements InitializationListener {
    public final Home_Fragment fragment;
    public final MainActivity activity;

    public VungleInitListener(Home_Fragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Log.d("vungle", "Vungle SDK init onSuccess()");
        this.fragment.DisplayRewardedVungleAd();
    }

    @Override
    public final void onError(VungleError error) {
        Log.d("vungle", "onError():" + error.getErrorMessage());
        this.fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
        this.fragment.binding.rewardProgress.setVisibility(View.GONE);
        // The toast uses the stored activity as its context rather than the fragment.
        Toast.makeText(this.activity, R.string.ad_failed_load, Toast.LENGTH_SHORT).show();
        this.fragment.dialogLoad.cancel();
    }
}
