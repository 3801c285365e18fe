// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class o_2 {

    public final Map b = new HashMap();
}
