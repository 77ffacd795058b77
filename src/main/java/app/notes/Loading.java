/*
 * Stateless UiState value: every Loading equals every other, with a constant hash and the name
 * "Loading".
 */
package app.notes;

public final class Loading extends UiState {
    /**
     * Shared instance; equals still accepts other Loading objects.
     */
    public static final Loading instance = new Loading();

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -811287520;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
