// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface j_2 {
    Object apply(Object input);
}
