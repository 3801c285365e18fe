// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
