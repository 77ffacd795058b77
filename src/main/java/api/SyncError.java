/*
 * SyncException subclass that only passes on a message and a cause.
 */
package api;

public final class SyncError extends SyncException {
    public SyncError(String str, Throwable th) {
        super(str, th);
    }
}
