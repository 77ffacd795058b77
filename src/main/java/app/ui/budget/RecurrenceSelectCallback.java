/*
 * Click action that reports a recurrence choice, together with a captured date, to a two-argument
 * callback.
 */
package app.ui.budget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

public final class RecurrenceSelectCallback implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final LocalDate date;

    public RecurrenceSelectCallback(Function2 twoArgFunction, LocalDate localDate, int i) {
        this.kind = i;
        this.callback = twoArgFunction;
        this.date = localDate;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends "WEEKLY", kind 1 sends "MONTHLY" and any other value sends "YEARLY"; the
        // date is passed unchanged as the second argument.
        switch (this.kind) {
            case 0:
                this.callback.invoke("WEEKLY", this.date);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("MONTHLY", this.date);
                return Unit.INSTANCE;
            default:
                this.callback.invoke("YEARLY", this.date);
                return Unit.INSTANCE;
        }
    }
}
