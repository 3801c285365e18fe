// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {

    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 holder);
    }

    public void notifyDataSetChanged() {}
}
