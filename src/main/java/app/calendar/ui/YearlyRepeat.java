/*
 * Yearly recurrence variant, with equality by class and a fixed hash code and text.
 */
package app.calendar.ui;

public final class YearlyRepeat extends RepeatOption {
    public static final YearlyRepeat YEARLY = new YearlyRepeat("YEARLY");
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof YearlyRepeat)) return false;
        // Any YearlyRepeat equals any other. This lets the separate instance in ALL match YEARLY,
        // and the constant hashCode keeps hashing consistent with that equality.
        return true;
    }
    @Override
    public final int hashCode() {  return 569595670;  }
    @Override
    public final String toString() {  return "Yearly";  }
    public YearlyRepeat(String name) { super(name); }
}
