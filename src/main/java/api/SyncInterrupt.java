/*
 * SyncException subclass that only passes on a message and a cause.
 */
package api;

public final class SyncInterrupt extends SyncException {
    public SyncInterrupt(String str, Throwable th) {
        super(str, th);
    }
}
