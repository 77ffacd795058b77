/*
 * Immutable lockout state carrying a retry delay in seconds; two instances are equal exactly when
 * their delays match, and the hash follows the same rule.
 */
package app.session;

public final class AccountLockedState extends AuthLockoutState {
    public final int retryAfterSec;

    public AccountLockedState(int retryAfterSec) {
        this.retryAfterSec = retryAfterSec;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise null and anything not an AccountLockedState
        // fail the instanceof test.
        if (this != other) {
            return (other instanceof AccountLockedState) && this.retryAfterSec == ((AccountLockedState) other).retryAfterSec;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.retryAfterSec);
    }

    @Override
    public final String toString() {
        return "AccountLocked(retryAfterSec=" + this.retryAfterSec + ")";
    }
}
