// Stand-in for the Unity Ads SDK, which can't run here: only what the app's library callbacks use.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {

    public static void b(LoadOperationState a, UnityAds.UnityAdsLoadError b, String c) {}
}
