/*
 * Binds a date to a selection callback, so a no-argument click can report that date.
 */
package app.calendar.ui;

import java.time.LocalDate;

public final class DateClickAction implements U0.a_2 {
    public final int kind;
    public final U0.c_2 onDateSelected;
    public final LocalDate date;

    public DateClickAction(U0.c_2 onDateSelected, LocalDate date, int kind) {
        this.kind = kind;
        this.onDateSelected = onDateSelected;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind both call onDateSelected with the stored date.
        switch (this.kind) {
            case 0:
                onDateSelected.invoke(date);
                return H0.C_2.a;
            default:
                onDateSelected.invoke(date);
                return H0.C_2.a;
        }
    }
}
