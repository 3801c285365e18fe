// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.cct;

import java.net.URL;

public class a_2 {

    public final Object b;
    public final Object c;

    public a_2(URL a, Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
