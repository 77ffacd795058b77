/*
 * Recurrence variant meaning no repetition. Any two NoneRecurrence objects compare equal whatever
 * their name, share one constant hash, and print as 'None'.
 */
package app.calendar.ui;

public final class NoneRecurrence extends RepeatOption {
    public static final NoneRecurrence NONE = new NoneRecurrence("NONE");
    public NoneRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoneRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1072349500;
    }

    @Override
    public String toString() {
        return "None";
    }
}
