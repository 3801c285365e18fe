// Stand-in for the Unity Ads SDK (an ad service that can't run here): the options of a show.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
