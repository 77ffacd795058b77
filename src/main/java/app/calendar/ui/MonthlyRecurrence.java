/*
 * Recurrence variant for monthly repetition. equals accepts any MonthlyRecurrence regardless of
 * the constructor name, hashCode returns a fixed constant to match, and toString gives 'Monthly'.
 */
package app.calendar.ui;

public final class MonthlyRecurrence extends RepeatOption {
    public static final MonthlyRecurrence MONTHLY = new MonthlyRecurrence("MONTHLY");
    public MonthlyRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthlyRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1284160255;
    }

    @Override
    public String toString() {
        return "Monthly";
    }
}
