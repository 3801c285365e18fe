/*
 * Lets one small object serve as the callback for many unrelated interfaces, from database work
 * and uploads to network responses, task completion and listener events. Each instance holds a
 * final owner, value and integer kind, and each callback method casts owner and value to the types
 * its target expects and passes them on with the callback's own argument. Only execute,
 * one-argument invoke and onResponse read kind to choose a target; every other method has one
 * target and ignores kind. The creator must pair kind, owner and value correctly, because a
 * mismatch surfaces only as a ClassCastException when the callback fires.
 */
package app.dispatch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n;
import com.rentanex.network.Add_Username_Activity;
import com.rentanex.network.Home_Fragment;
import com.rentanex.network.Network_Fragment;
import com.rentanex.network.Notification_Activity;
import com.rentanex.network.Splash_Activity;
import com.rentanex.network.TransactionAdapter;
import com.rentanex.network.gameAdapter;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.j_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shared callback that forwards to a target chosen by {@code kind}, passing along {@code owner} and {@code value}.
 */
public final class DispatchAdapter implements CallbackToFutureAdapter.Resolver, p_2.a_2, p_2.b, d_2.a_2, c_2.a_2, Response.Listener, Response.ErrorListener, SynchronizationGuard.CriticalSection, j_2, Deferred.DeferredHandler, OnCompleteListener, Continuation {
    /**
     * Selects the branch in the methods that switch on it; any value outside the listed cases
     * falls to that method's default branch.
     */
    public final int kind;
    /**
     * First argument given to each target; in handle it is itself the first handler called.
     */
    public final Object owner;
    /**
     * Second argument given to each target; its required type depends on both kind and which
     * callback fires.
     */
    public final Object value;

    /**
     * Stores the fields without checks, so null or mismatched arguments are noticed only when a
     * callback casts or uses them.
     */
    public DispatchAdapter(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object database) {
        // The database supplied by the caller goes third, after the owner and the string value.
        return SQLiteEventStore.g((SQLiteEventStore) this.owner, (String) this.value, (SQLiteDatabase) database);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer from the future adapter is passed with owner and value, and whatever the
        // target returns becomes this resolver's result.
        return CoroutineAdapterKt.a((kotlinx.coroutines.Deferred) this.owner, this.value, completer);
    }

    @Override
    public Object execute() {
        // Kind 18 sends value as an Iterable and every other kind sends it as a HashMap, so an
        // instance built with a kind meant for another switch reaches the HashMap branch here.
        switch (this.kind) {
            case 18:
                return Uploader.e((Uploader) this.owner, (Iterable) this.value);
            default:
                return Uploader.h((Uploader) this.owner, (HashMap) this.value);
        }
    }

    /**
     * Fans one provider out to two handlers, owner first and then value; if the first throws, the
     * second is never called.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.owner).handle(provider);
        ((Deferred.DeferredHandler) this.value).handle(provider);
    }

    @Override
    public void invoke(Object listener) {
        // The listener is cast before the switch, so a wrong listener type fails before any branch
        // runs.
        com.applovin.exoplayer2.a.b typedListener = (com.applovin.exoplayer2.a.b) listener;
        // Kinds 1 to 6 each pick a different static target and cast value to the type that target
        // takes; kind 3, for example, casts value to am.
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.L((com.applovin.exoplayer2.a.b.a_2) this.owner, (o_2) this.value, typedListener);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.g((com.applovin.exoplayer2.a.b.a_2) this.owner, (ak) this.value, typedListener);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b.a_2) this.owner, (am) this.value, typedListener);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b.a_2) this.owner, (m_2) this.value, typedListener);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.S((com.applovin.exoplayer2.a.b.a_2) this.owner, (com.applovin.exoplayer2.g.a_2) this.value, typedListener);
                return;
            case 6:
                com.applovin.exoplayer2.a.a_2.A((com.applovin.exoplayer2.a.b.a_2) this.owner, (ac) this.value, typedListener);
                return;
            // Any kind other than 1 to 6 lands here, including kinds intended for the other
            // switches.
            default:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b.a_2) this.owner, (an.a_2) this.value, typedListener);
                return;
        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapterListItem, com.applovin.impl.mediation.debugger.ui.d.c_2 adapterViewHolder) {
        // The clicked list item and its view holder are appended after owner and value.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.owner, (n) this.value, adapterListItem, adapterViewHolder);
    }

    @Override
    public void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.owner, (Intent) this.value, task);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request reaches the splash screen's error handler together with the stored
        // dialog builder.
        Splash_Activity.onRequestError((Splash_Activity) this.owner, (AlertDialog.Builder) this.value, error);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 consentFlowResult) {
        com.applovin.impl.privacy.a.c_2.b((com.applovin.impl.privacy.a.c_2) this.owner, (com.applovin.impl.privacy.a.c_2.a_2) this.value, consentFlowResult);
    }

    @Override
    public void onResponse(Object result) {
        // Kinds 11 to 15 expect a String response and the default expects a JSONObject, so the
        // request type must match the kind; kind 13, for example, casts value to SharedPreferences
        // and result to String, then calls onSyncResponse.
        switch (this.kind) {
            case 11:
                Add_Username_Activity.handleRegisterResponse((Add_Username_Activity) this.owner, (String) this.value, (String) result);
                return;
            case 12:
                Home_Fragment.onGamesResponse((Home_Fragment) this.owner, (gameAdapter) this.value, (String) result);
                return;
            case 13:
                Home_Fragment.onSyncResponse((Home_Fragment) this.owner, (SharedPreferences) this.value, (String) result);
                return;
            case 14:
                Network_Fragment.onNetworkResponse((Network_Fragment) this.owner, (android.app.AlertDialog) this.value, (String) result);
                return;
            case 15:
                Notification_Activity.onTransactionsResponse((Notification_Activity) this.owner, (TransactionAdapter) this.value, (String) result);
                return;
            // Every kind outside 11 to 15 reaches this branch.
            default:
                Splash_Activity.onJsonResponse((Splash_Activity) this.owner, (SharedPreferences) this.value, (JSONObject) result);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.messaging.o_2 requestTracker = (com.google.firebase.messaging.o_2) this.owner;
        String key = (String) this.value;
        // Locking on the owner object keeps this removal in step with any other code that
        // synchronizes on that same object.
        synchronized (requestTracker) {
            requestTracker.b.remove(key);
        }
        // The task is returned unchanged, so this continuation only removes the key and passes the
        // original result through.
        return task;
    }

    @Override
    public void invoke(Object listener, com.applovin.exoplayer2.l.m_2 sequence) {
        // Unlike the one-argument invoke, this overload ignores kind and always forwards the
        // listener and the extra argument after owner and value.
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.a_2) this.owner, (an) this.value, (com.applovin.exoplayer2.a.b) listener, sequence);
    }
}
