// Stand-in for the Unity Ads SDK (an ad service that can't run here): the initialisation listener, named by
// the app's library callbacks.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
