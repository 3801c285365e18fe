/*
 * Vungle initialization callback with a selector. On success both selectors log and call
 * DisplayRewardedVungleAd. On error only selector 0 hides the progress views and dismisses the
 * loading dialog, while every other selector just logs and leaves the UI as it was.
 */
package com.rentanex.network;

import android.util.Log;
import android.view.View;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

public final class VungleInitSwitchListener implements InitializationListener {
    public final int selector;
    public final Home_Fragment fragment;

    /** selector 0 also hides the progress views and dismisses the loading dialog on error. */
    public VungleInitSwitchListener(Home_Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        // Both branches are identical, so the selector has no effect on success.
        switch (this.selector) {
            case 0:
                Log.d("vungle", "Vungle SDK init onSuccess()");
                this.fragment.DisplayRewardedVungleAd();
                break;
            default:
                Log.d("vungle", "Vungle SDK init onSuccess()");
                this.fragment.DisplayRewardedVungleAd();
                break;
        }
    }

    @Override
    public final void onError(VungleError error) {
        switch (this.selector) {
            case 0:
                Log.d("vungle", "onError():" + error.getErrorMessage());
                this.fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
                this.fragment.binding.rewardProgress.setVisibility(View.GONE);
                // dismiss, unlike cancel, does not run any cancel listener set on dialogLoad.
                this.fragment.dialogLoad.dismiss();
                break;
            default:
                Log.d("vungle", "onError():" + error.getErrorMessage());
                break;
        }
    }
}
