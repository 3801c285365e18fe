// Stand-in for the Vungle SDK (an ad service that can't run here): the error an initialisation reports.
package com.vungle.ads;

public class VungleError {

    private final String errorMessage;

    public VungleError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
