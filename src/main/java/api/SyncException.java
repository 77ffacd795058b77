/*
 * Abstract checked base exception, taking a message and a cause, for the Sync error subclasses.
 */
package api;

public abstract class SyncException extends Exception {
    public SyncException(String str, Throwable th) {
        super(str, th);
    }
}
