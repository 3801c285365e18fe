/*
 * One listener type serves several callbacks. A Volley error is routed by kind to one static
 * handler on a screen class, while task failure, cancellation and completion always go to
 * Add_Username_Activity. The kind fixed at construction is the only state, so an instance behaves
 * the same however often it is called.
 */
package com.applovin.exoplayer2.j;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.rentanex.network.Add_Username_Activity;
import com.rentanex.network.Forget_Email_Activity;
import com.rentanex.network.Home_Fragment;
import com.rentanex.network.Login_Activity;
import com.rentanex.network.MainActivity;
import com.rentanex.network.Network_Fragment;
import com.rentanex.network.Profile_Fragment;
import com.rentanex.network.Signup_Activity;

/**
 * The app's own error listener (R8 placed it in this package): each request, and each Play services
 * token task, gets one with the kind that picks its screen's static error handler.
 */
public final class ErrorDispatcher implements Response.ErrorListener, OnFailureListener, OnCanceledListener, OnCompleteListener {
    /**
     * Set by the caller. Only the Volley error path reads it.
     */
    public final int kind;

    public ErrorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any kind without its own case lands on the sign-up handler, which only logs.
        switch (kind) {
            case 4:
                Add_Username_Activity.handleRegisterError(error);
                break;
            case 8:
                Forget_Email_Activity.logSendOtpError(error);
                break;
            case 9:
                Home_Fragment.onMiningTestError(error);
                break;
            // Kinds 9, 10 and 11 all go to Home_Fragment, each to a different handler.
            case 10:
                Home_Fragment.onSyncError(error);
                break;
            case 11:
                Home_Fragment.onGamesError(error);
                break;
            case 12:
                Login_Activity.onLoginError(error);
                break;
            case 13:
                Login_Activity.onMinerCountError(error);
                break;
            case 18:
                MainActivity.logFirebaseTokenError(error);
                break;
            case 19:
                Network_Fragment.onPingError(error);
                break;
            case 20:
                Network_Fragment.onActiveUsersError(error);
                break;
            case 21:
                Network_Fragment.onInactiveUsersError(error);
                break;
            case 23:
                Profile_Fragment.logFacebookError(error);
                break;
            case 24:
                Profile_Fragment.logInstagramError(error);
                break;
            case 25:
                Profile_Fragment.logTwitterError(error);
                break;
            case 26:
                Profile_Fragment.logTelegramError(error);
                break;
            case 27:
                Profile_Fragment.logRateError(error);
                break;
            default:
                Signup_Activity.logEmailCheckError(error);
                break;
        }
    }

    // The token task's listeners (kinds 5, 6 and 7) ignore kind.
    @Override
    public void onFailure(Exception e) {
        // Each task callback forwards its argument unchanged to Add_Username_Activity.
        Add_Username_Activity.onTokenFailure(e);
    }

    @Override
    public void onCanceled() {
        Add_Username_Activity.onTokenCanceled();
    }

    @Override
    public void onComplete(Task task) {
        // A Task calls completion listeners after success, failure and cancellation alike. If both
        // listeners are attached, this therefore also runs after onFailure or onCanceled.
        Add_Username_Activity.onTokenComplete(task);
    }
}
