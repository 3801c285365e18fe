// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public class ComponentMonitor {

    public static Object a(String a, Component b, ComponentContainer c) {
        return null;
    }
}
