/*
 * Forwards a click to one of three Network_Fragment handlers: 0 goes to share, 1 to the inactive
 * tab, and any other value to the active tab.
 */
package com.rentanex.network;

import android.view.View;

public final class NetworkClickListener implements View.OnClickListener {
    // Picks which Network_Fragment click handler is called.
    public final int selector;
    public final Network_Fragment fragment;

    public NetworkClickListener(Network_Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                Network_Fragment.onShareClick(this.fragment, v);
                break;
            case 1:
                Network_Fragment.onInactiveTabClick(this.fragment, v);
                break;
            // Selector 2, or any value besides 0 and 1, switches to the active tab.
            default:
                Network_Fragment.onActiveTabClick(this.fragment, v);
        }
    }
}
