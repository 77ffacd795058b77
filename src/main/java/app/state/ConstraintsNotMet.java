/*
 * Represents a constraint state that carries one integer reason code. Two instances are equal
 * exactly when their reason codes match, and the hash and the text form are built from that same
 * code.
 */
package app.state;

import app.text.LayoutHelper;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        // Hashing only the reason keeps the hash consistent with equals, so equal states land in
        // the same bucket.
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return LayoutHelper.appendAndBuild(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
