/*
 * SyncException subclass that only passes on a message and a cause.
 */
package api;

public final class SyncFailure extends SyncException {
    public SyncFailure(String str, Throwable th) {
        super(str, th);
    }
}
