// Stand-in for the AppLovin SDK (an ad service that can't run here): the configuration an initialised SDK hands on.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
