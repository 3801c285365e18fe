/*
 * Forwards a wallet-screen click to a static Wallet_Fragment handler together with the
 * MainActivity. Action 0 calls the copy-address handler, and any other value calls the withdraw
 * handler.
 */
package com.rentanex.network;

import android.view.View;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public WalletClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Wallet_Fragment.onCopyAddressClick(activity, view);
                break;
            default:
                Wallet_Fragment.onWithdrawClick(activity, view);
                break;
        }
    }
}
