/*
 * Lazily walks a file tree depth first as a Kotlin AbstractIterator, using a stack of entries
 * whose top is the one being read. The constructor seeds the stack from the root. Each computeNext
 * asks the top entry for a file, pops entries that return null and pushes an entry for each
 * subdirectory met, until one file ends the search. The walk order comes from the directory
 * entries that createEntry builds.
 */
package filewalk;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;

public final class FileTreeIterator extends AbstractIterator<File> {
    public final WalkOptions options;
    public final ArrayDeque stack;

    public FileTreeIterator(WalkOptions options) {
        this.options = options;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.stack = arrayDeque;
        File file = (File) options.file;
        if (file.isDirectory()) {
            arrayDeque.push(createEntry(file));
        } else if (file.isFile()) {
            arrayDeque.push(new SingleFileEntry(file));
        } else {
            // A root that is neither a directory nor a file, such as a missing path, gives an
            // empty iterator.
            done();
        }
    }

    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            FileEntry fileEntry = (FileEntry) arrayDeque.peek();
            if (fileEntry == null) {
                nextFile = null;
                break;
            }
            nextFile = fileEntry.nextFile();
            if (nextFile == null) {
                arrayDeque.pop();
                continue;
            }
            // A plain file, a directory's own entry or the depth limit ends the search
            if (nextFile.equals(fileEntry.file) || !nextFile.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            }
            // The subdirectory is not emitted here; its new entry is asked on the next pass and
            // decides when the directory itself comes out.
            arrayDeque.push(createEntry(nextFile));
        }
        // AbstractIterator needs each computeNext to call setNext or done; an empty stack ends the
        // iteration.
        if (nextFile != null) {
            setNext(nextFile);
        } else {
            done();
        }
    }

    public final DirectoryEntry createEntry(File dir) {
        WalkOrder walkOrder = (WalkOrder) this.options.order;
        int ordinal = walkOrder.ordinal();
        // Relies on constant order: TOP_DOWN (ordinal 0) gives TopDownDirEntry, BOTTOM_UP (ordinal
        // 1) gives BottomUpDirEntry, and any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return new BottomUpDirEntry(this, dir);
        }
        return new TopDownDirEntry(this, dir);
    }
}
