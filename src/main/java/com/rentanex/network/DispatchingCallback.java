/*
 * Implements eleven SDK callback interfaces in one class so that one instance can be handed to a
 * library under whichever interface it needs. Most methods forward straight to a static helper in
 * the matching library. Each input is cast to the type its branch expects, so an instance must
 * only be given to a library that passes that type, or a ClassCastException results. The handle
 * method does nothing, and the retry method works inline.
 */
package com.rentanex.network;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.List;

/**
 * Shared implementation of several SDK callback interfaces.
 * The {@code action} value selects which body runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DispatchingCallback implements
        AppLovinSdk.SdkInitializationListener,
        RetryStrategy,
        com.google.android.datatransport.runtime.scheduling.persistence.j_2,
        LibraryVersionComponent.VersionExtractor,
        ComponentRegistrarProcessor,
        Deferred.DeferredHandler,
        Continuation,
        Transformer,
        INativeTokenGeneratorListener,
        IInvocationCallbackInvoker,
        FileUtility.ObjectInputStreamProvider {

    // Only extract, apply and then read this. extract uses 17 to 19, apply uses 2 to 11 and
    // then uses 23. Any other value takes each method's default branch.
    public final int action;

    // The action value is fixed for the object's lifetime, so a different behaviour needs a new
    // instance.
    public DispatchingCallback(int action) {
        this.action = action;
    }

    // AppLovin SdkInitializationListener
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Ignores the action value and hands the configuration straight to the splash screen.
        Splash_Activity.onSdkInitialized(configuration);
    }

    // LibraryVersionComponent.VersionExtractor
    @Override
    public String extract(Object context) {
        // Values 17, 18 and 19 pick a specific extractor, and anything else uses the default.
        // context must be a Context.
        switch (action) {
            case 19:
                return FirebaseCommonRegistrar.d((Context) context);
            case 18:
                return FirebaseCommonRegistrar.b((Context) context);
            case 17:
                return FirebaseCommonRegistrar.c((Context) context);
            default:
                return FirebaseCommonRegistrar.a((Context) context);
        }
    }

    // SQLiteEventStore functions and Transformer
    @Override
    public Object apply(Object input) {
        // The action selects the expected input type as well as the helper. Values 2, 3, 4, 5, 7
        // and 9 expect a Cursor, 6 and 10 a SQLiteDatabase, 8 and 11 a Throwable, and the default
        // a MessagingClientEventExtension.
        switch (action) {
            case 11:
                return SQLiteEventStore.e((Throwable) input);
            case 10:
                return SQLiteEventStore.n((SQLiteDatabase) input);
            case 9:
                // Advances the cursor one row and returns, boxed as a Boolean, whether a row was
                // there. The result is false once the cursor is past the last row or the result
                // set is empty.
                return ((Cursor) input).moveToNext();
            case 8:
                return SQLiteEventStore.r((Throwable) input);
            case 7:
                return SQLiteEventStore.y((Cursor) input);
            case 6:
                return SQLiteEventStore.k((SQLiteDatabase) input);
            case 5:
                return SQLiteEventStore.j((Cursor) input);
            case 4:
                return SQLiteEventStore.c((Cursor) input);
            case 3:
                return SQLiteEventStore.m((Cursor) input);
            case 2:
                return SQLiteEventStore.q((Cursor) input);
            default:
                // Serialises the event extension to its byte array form.
                return ((MessagingClientEventExtension) input).toByteArray();
        }
    }

    // INativeTokenGeneratorListener
    @Override
    public void onReady(String token) {
        // Stores the native token through the Unity helper, and the action value plays no part.
        InMemoryTokenStorage.a(token);
    }

    // IInvocationCallbackInvoker
    @Override
    public void invokeCallback(Invocation invocation) {
        // Forwards the invocation to the shared helper unchanged.
        SharedInstances.a(invocation);
    }

    // ComponentRegistrarProcessor
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's component list as is, with no filtering.
        return registrar.getComponents();
    }

    // Deferred.DeferredHandler (no-op)
    @Override
    public void handle(Provider provider) {}

    // ObjectInputStreamProvider
    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Stream creation is delegated, and any IOException raised while building the stream
        // propagates to the caller.
        return FileUtility.a(inputStream);
    }

    // RetryStrategy
    @Override
    public Object shouldRetry(Object requestArg, Object responseArg) {
        // Both arguments are cast to the transport library's request and response types, so any
        // other objects throw ClassCastException.
        com.google.android.datatransport.cct.a_2 request = (com.google.android.datatransport.cct.a_2) requestArg;
        com.google.android.datatransport.cct.b response = (com.google.android.datatransport.cct.b) responseArg;
        URL retryUrl = response.b;
        // A non-null URL in the response marks a redirect. A new request is built for that URL,
        // keeping the other two fields of the old request. Returning null tells the caller not to
        // retry.
        if (retryUrl != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", retryUrl);
            return new com.google.android.datatransport.cct.a_2(response.b, request.b, request.c);
        }
        return null;
    }

    // Continuation (FCM)
    @Override
    public Object then(Task task) {
        // Action 23 selects the d helper, and every other value selects c. Both receive the
        // completed task.
        switch (action) {
            case 23:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

}
