// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {

    public static void b(AppLovinCommunicatorMessage a) {}
}
