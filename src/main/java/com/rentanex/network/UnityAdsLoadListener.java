/*
 * Callback for a Unity Ads load. On success it immediately shows the Plus_one placement, handing
 * the result to the fragment's plus_one_showListener. On failure it hides both progress views and
 * cancels the loading dialog.
 */
package com.rentanex.network;

import android.view.View;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/** Shows the "Plus_one" placement once an ad has loaded. */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final Home_Fragment fragment;

    public UnityAdsLoadListener(Home_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        fragment.binding.adsBtnProgressbar.setVisibility(View.GONE);
        fragment.binding.rewardProgress.setVisibility(View.GONE);
        fragment.dialogLoad.cancel();
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // The placement shown is always Plus_one, whatever placementId was loaded.
        UnityAds.show(fragment.getActivity(), "Plus_one", new UnityAdsShowOptions(), fragment.plus_one_showListener);
    }
}
