// Stand-in for the AppLovin MAX SDK (an ad service that can't run here): the error a failed load reports.
package com.applovin.mediation;

public class MaxError {
}
