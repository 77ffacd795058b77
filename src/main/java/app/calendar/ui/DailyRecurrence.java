/*
 * Recurrence variant for daily repetition. Any two DailyRecurrence objects are equal whatever
 * their name, all hash to one constant, and all print as 'Daily'.
 */
package app.calendar.ui;

public final class DailyRecurrence extends RepeatOption {
    public static final DailyRecurrence DAILY = new DailyRecurrence("DAILY");
    public DailyRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1107247117;
    }

    @Override
    public String toString() {
        return "Daily";
    }
}
