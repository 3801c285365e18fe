// Stand-in for the Vungle SDK (an ad service that can't run here): the initialisation listener.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
