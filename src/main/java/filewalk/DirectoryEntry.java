/*
 * Abstract FileEntry base for the per-directory entries that FileTreeIterator builds.
 */
package filewalk;

import java.io.File;

public abstract class DirectoryEntry extends FileEntry {
    public DirectoryEntry(File dir) {
        super(dir);
    }
}
