/*
 * Immutable AuthState holding a retry delay in seconds, with value equality on that delay and a
 * matching hash, so LockedState(30) equals another LockedState(30).
 */
package app.session;

public final class LockedState extends AuthState {
    public final int retryAfterSec;

    public LockedState(int retryAfterSec) {
        this.retryAfterSec = retryAfterSec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // null fails instanceof and yields false.
            return (other instanceof LockedState) && this.retryAfterSec == ((LockedState) other).retryAfterSec;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.retryAfterSec);
    }

    @Override
    public final String toString() {
        return "Locked(retryAfterSec=" + this.retryAfterSec + ")";
    }
}
