/*
 * Vungle initialization callback that marks the fragment's rewarded ad as type 1 before showing
 * it. On failure it shows a toast, hides both progress views and cancels the loading dialog,
 * leaving vungleAdType untouched.
 */
package com.rentanex.network;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

/** Vungle SDK initialization callback that sets vungleAdType = 1 before showing the rewarded ad. */
public final class VungleInitTypedListener implements InitializationListener {
    public final Home_Fragment fragment;
    public final MainActivity activity;

    public VungleInitTypedListener(Home_Fragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Log.d("vungle", "Vungle SDK init onSuccess()");
        // vungleAdType is set before DisplayRewardedVungleAd runs, so anything that call reads
        // sees 1.
        this.fragment.vungleAdType = 1;
        this.fragment.DisplayRewardedVungleAd();
    }

    @Override
    public final void onError(VungleError error) {
        Log.d("vungle", "onError():" + error.getErrorMessage());
        Toast.makeText(this.activity, R.string.ad_failed_load, Toast.LENGTH_SHORT).show();
        this.fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
        this.fragment.binding.rewardProgress.setVisibility(View.GONE);
        this.fragment.dialogLoad.cancel();
    }
}
