// Stand-in for the AppLovin SDK (an ad service that can't run here): only what the app uses.
package com.applovin.sdk;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
