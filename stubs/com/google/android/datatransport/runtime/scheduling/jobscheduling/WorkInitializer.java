// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {

    public static void b(WorkInitializer a) {}
}
