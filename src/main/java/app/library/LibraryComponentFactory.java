/*
 * Creates a component from a container by kind, pairing the stored name with a source that is
 * either a version extractor or a Component.
 */
package app.library;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class LibraryComponentFactory implements ComponentFactory {

    public final int kind;
    public final String name;
    public final Object source;

    public LibraryComponentFactory(int kind, String name, Object source) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            // Kind 0 needs a LibraryVersionComponent.VersionExtractor as source. Every other kind
            // needs a Component. Otherwise the cast throws ClassCastException when create runs.
            case 0: return LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor) source, container);
            default: return ComponentMonitor.a(name, (Component) source, container);
        }
    }
}
