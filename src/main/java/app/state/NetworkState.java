/*
 * Holds an immutable snapshot of four network flags with value equality, a hash built from all
 * four, and a readable text form listing each flag.
 */
package app.state;

import app.compose.ComposeHelpers;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Parameters come in the order connected, validated, metered, not-roaming, which differs from
     * the field declaration order, so callers must pass them in this order.
     */
    public NetworkState(boolean z, boolean z2, boolean z3, boolean z4) {
        this.isConnected = z;
        this.isValidated = z2;
        this.isMetered = z3;
        this.isNotRoaming = z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Only all four flags matching counts as equal; a difference in any one of them makes the
        // states unequal.
        if (this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the connected hash times 31, folds in validated and then metered through
        // ComposeHelpers.combineHash with factor 31, and adds the not-roaming hash last, so every
        // flag affects the result.
        return Boolean.hashCode(this.isNotRoaming) + ComposeHelpers.combineHash(this.isMetered, ComposeHelpers.combineHash(this.isValidated, Boolean.hashCode(this.isConnected) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ')';
    }
}
