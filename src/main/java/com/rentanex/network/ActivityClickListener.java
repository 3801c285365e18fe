/*
 * Routes a view click to one of nine static handlers on different screens, chosen by the integer
 * fixed at construction. One listener class serves many screens, so each caller must pair an
 * action value with a target of the matching type. If the types don't match, the cast inside
 * onClick throws ClassCastException when the click arrives.
 */
package com.rentanex.network;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 7 each pick one handler. 8, or any other value including negatives, falls
        // through to the default.
        switch (action) {
            case 0:
                Activity_Forget_pass_otp.handleVerifyClick((Activity_Forget_pass_otp) target, view);
                break;
            case 1:
                Activity_password_new.handleResetClick((Activity_password_new) target, view);
                break;
            case 2:
                Add_Username_Activity.handleContinueClick((Add_Username_Activity) target, view);
                break;
            case 3:
                Forget_Email_Activity.onGetOtpClick((Forget_Email_Activity) target, view);
                break;
            case 4:
                NewsAdapter.NewsViewHolder.onItemClick((NewsAdapter.NewsViewHolder) target, view);
                break;
            case 5:
                NewsContent_Activity.onBackClick((NewsContent_Activity) target, view);
                break;
            case 6:
                News_Activity.onBackClick((News_Activity) target, view);
                break;
            case 7:
                ReferralList.handleBackClick((ReferralList) target, view);
                break;
            default:
                // Any unlisted action lands here, so its target must be a Share_Fragment or the
                // cast throws.
                Share_Fragment.onShareClick((Share_Fragment) target, view);
                break;
        }
    }
}
