// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class m_2 {

    public static void y(MaxAdReviewListener a, String b, MaxAd c) {}

    public static void m(AppLovinPostbackListener a, String b, int c) {}

    public static void t(AppLovinAdRewardListener a, AppLovinAd b, int c) {}
}
