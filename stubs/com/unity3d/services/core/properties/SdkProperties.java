// Stand-in for the Unity Ads SDK, which can't run here: only what the app's library callbacks use.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {

    public static void a(IUnityAdsInitializationListener a, UnityAds.UnityAdsInitializationError b, String c) {}
}
