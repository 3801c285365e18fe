// Stand-in for the Unity Ads SDK, which can't run here: only what the app's library callbacks use.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
