package app.library;

/** The type LibraryVersion values are compared as. */
public abstract class AbstractLibraryVersion {
}
