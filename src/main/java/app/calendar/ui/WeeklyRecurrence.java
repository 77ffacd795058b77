/*
 * Recurrence variant for weekly repetition. All WeeklyRecurrence objects are equal regardless of
 * name, hash to one fixed constant, and print as 'Weekly'.
 */
package app.calendar.ui;

public final class WeeklyRecurrence extends RepeatOption {
    public static final WeeklyRecurrence WEEKLY = new WeeklyRecurrence("WEEKLY");
    public WeeklyRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeeklyRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 512449805;
    }

    @Override
    public String toString() {
        return "Weekly";
    }
}
