/*
 * Immutable value holding a library name and a version, both required to be non-null, with
 * equality, hashing and text built from those two fields.
 */
package app.library;

public final class LibraryVersion extends AbstractLibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Each null check runs before its field is assigned, so a null name throws before version
        // is examined.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            // Both fields are compared by value, the same fields hashCode uses, so equal instances
            // hash alike.
            if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the multiplier 1000003 in int arithmetic, where
        // overflow wraps silently.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
