// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

public class DefaultAdLoader$fetchAdMetadata$1 {

    public static void a(DefaultAdLoader a, Throwable b, Placement c) {}

    public static void b(DefaultAdLoader a, Placement b, Response c) {}
}
