// Stand-in for the Vungle SDK (an ad service that can't run here): the options of an ad.
package com.vungle.ads;

public class AdConfig {
}
