/*
 * Stack element of a file walk: a fixed file plus a nextFile cursor that returns null when used
 * up.
 */
package filewalk;

import java.io.File;

public abstract class FileEntry {
    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
