// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.cct;

import java.net.URL;

public class b {

    public URL b;
}
