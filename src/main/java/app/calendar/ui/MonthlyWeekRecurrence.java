/*
 * Recurrence variant for the MonthlyWeek rule, with the shared MONTHLY_WEEK instance. Every
 * MonthlyWeekRecurrence equals every other one whatever its name, the hash is one constant, and
 * toString ignores the name.
 */
package app.calendar.ui;

public final class MonthlyWeekRecurrence extends RepeatOption {
    public static final MonthlyWeekRecurrence MONTHLY_WEEK = new MonthlyWeekRecurrence("MONTHLY_WEEK");
    public MonthlyWeekRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthlyWeekRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1115557739;
    }

    @Override
    public String toString() {
        return "MonthlyWeek";
    }
}
