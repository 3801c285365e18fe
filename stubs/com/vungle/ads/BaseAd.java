// Stand-in for the Vungle SDK (an ad service that can't run here): the ad its listeners are told about.
package com.vungle.ads;

public class BaseAd {
}
