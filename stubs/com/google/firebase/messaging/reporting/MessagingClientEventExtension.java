// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {

    /**
     * This stub gives null, while the real message returns its encoded bytes.
     */
    public byte[] toByteArray() {
        return null;
    }
}
