/*
 * Entry for a root that is a plain file: it returns that file on the first nextFile call and null
 * on every later call.
 */
package filewalk;

import java.io.File;

public final class SingleFileEntry extends FileEntry {
    public boolean visited;

    public SingleFileEntry(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }
}
