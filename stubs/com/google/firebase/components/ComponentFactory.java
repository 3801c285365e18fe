// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
