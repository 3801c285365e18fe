// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
