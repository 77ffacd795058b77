/*
 * Closed set of seven recurrence variants, one subclass each. ALL lists one instance of every
 * variant in a fixed order. usesWeekday groups the two month-count variants by type, and getLabel
 * maps a variant to its label by checking it against each subclass constant in turn.
 */
package app.calendar.ui;

import java.util.List;

public abstract class RepeatOption {
    /**
     * Все варианты повторения. Built as new instances: each variant equals every instance of its
     * class, and a subclass that starts loading first would otherwise still read as null here.
     */
    public static final List<RepeatOption> ALL = kotlin.collections.CollectionsKt.listOf(new RepeatOption[]{new NoneRecurrence("NONE"), new DailyRecurrence("DAILY"), new WeeklyRecurrence("WEEKLY"), new MonthlyRecurrence("MONTHLY"), new YearlyRepeat("YEARLY"), new MonthlyWeekdayRecurrence("MONTHLY_WEEKDAY"), new MonthlyWeekRecurrence("MONTHLY_WEEK")});
    /**
     * Upper-case key of the variant, as ALL passes it; for example, "YEARLY".
     */
    public final String name;

    public RepeatOption(String name) {
        this.name = name;
    }

    /** Истина для вариантов «по счёту в месяце». */
    public final boolean usesWeekday() {
        // Uses instanceof, so any instance of these two subclasses counts, not only their static
        // constants.
        return (this instanceof MonthlyWeekdayRecurrence) || (this instanceof MonthlyWeekRecurrence);
    }

    /** Подпись варианта на русском. */
    public final String getLabel() {
        // Each test calls this object's own equals with a subclass constant. The result therefore
        // depends on the receiver's equals override, which for YearlyRepeat matches any
        // YearlyRepeat.
        if (equals(NoneRecurrence.NONE)) {
            return "\u0411\u0435\u0437 \u043f\u043e\u0432\u0442\u043e\u0440\u0430";
        } else if (equals(DailyRecurrence.DAILY)) {
            return "\u0415\u0436\u0435\u0434\u043d\u0435\u0432\u043d\u043e";
        } else if (equals(WeeklyRecurrence.WEEKLY)) {
            return "\u0415\u0436\u0435\u043d\u0435\u0434\u0435\u043b\u044c\u043d\u043e";
        } else if (equals(MonthlyRecurrence.MONTHLY)) {
            return "\u0415\u0436\u0435\u043c\u0435\u0441\u044f\u0447\u043d\u043e";
        } else if (equals(YearlyRepeat.YEARLY)) {
            return "\u0415\u0436\u0435\u0433\u043e\u0434\u043d\u043e";
        } else if (equals(MonthlyWeekdayRecurrence.MONTHLY_WEEKDAY)) {
            return "\u041f\u043e \u0441\u0447\u0451\u0442\u0443 \u0432 \u043c\u0435\u0441\u044f\u0446\u0435 (\u0434\u0435\u043d\u044c \u043d\u0435\u0434\u0435\u043b\u0438)";
        } else if (equals(MonthlyWeekRecurrence.MONTHLY_WEEK)) {
            return "\u041f\u043e \u0441\u0447\u0451\u0442\u0443 \u0432 \u043c\u0435\u0441\u044f\u0446\u0435 (\u043d\u0435\u0434\u0435\u043b\u044f)";
        } else {
            // Reached only when the object matches none of the seven constants, for example a
            // subclass with no branch here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
