// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.logging;

public class Logging {

    /**
     * Logs nothing here; the library writes a debug log.
     */
    public static void d(String a, String b, Object c) {}
}
