// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class LibraryVersionComponent {

    public static Object a(String a, VersionExtractor b, ComponentContainer c) {
        return null;
    }

    public interface VersionExtractor {
        String extract(Object context);
    }
}
