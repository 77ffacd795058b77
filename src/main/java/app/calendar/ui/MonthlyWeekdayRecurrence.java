/*
 * Recurrence variant for the MonthlyWeekday rule, with the shared MONTHLY_WEEKDAY instance. equals
 * accepts any instance of this class, hashCode returns a fixed constant to stay consistent with
 * that, and toString always gives 'MonthlyWeekday'.
 */
package app.calendar.ui;

public final class MonthlyWeekdayRecurrence extends RepeatOption {
    public static final MonthlyWeekdayRecurrence MONTHLY_WEEKDAY = new MonthlyWeekdayRecurrence("MONTHLY_WEEKDAY");
    public MonthlyWeekdayRecurrence(final String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthlyWeekdayRecurrence)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 876433127;
    }

    @Override
    public String toString() {
        return "MonthlyWeekday";
    }
}
