/*
 * Receives the string reply of a team-list request and passes it, along with the adapter to fill,
 * to the Network_Fragment handler for inactive or active members.
 */
package com.rentanex.network;

import com.android.volley.Response;

public final class NetworkTeamResponseListener implements Response.Listener {
    // Picks whether the response holds inactive or active team members.
    public final int selector;
    public final Network_Fragment fragment;
    public final NetworkTeamAdapter adapter;

    public NetworkTeamResponseListener(Network_Fragment fragment, NetworkTeamAdapter adapter, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    /**
     * Selector 0 means the inactive list and anything else the active list; the cast assumes a
     * string request such as GetUsersRequest.
     */
    @Override
    public final void onResponse(Object response) {
        switch (selector) {
            case 0:
                Network_Fragment.onInactiveUsersResponse(this.fragment, adapter, (String) response);
                break;
            default:
                Network_Fragment.onActiveUsersResponse(this.fragment, adapter, (String) response);
        }
    }
}
