// Stand-in for the Unity Ads SDK, which can't run here: only what the app's library callbacks use.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {

    public static void a(WebView a, String b, ValueCallback c) {}
}
