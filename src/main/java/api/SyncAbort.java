/*
 * SyncException subclass that only passes on a message and a cause.
 */
package api;

public final class SyncAbort extends SyncException {
    public SyncAbort(String str, Throwable th) {
        super(str, th);
    }
}
