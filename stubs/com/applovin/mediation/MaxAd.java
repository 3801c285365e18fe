// Stand-in for the AppLovin MAX SDK (an ad service that can't run here): a loaded ad.
package com.applovin.mediation;

public class MaxAd {
}
