/*
 * Maps a boolean check to a ConstraintState: true becomes a new ConstraintsNotMet carrying the
 * gate's reason, and false becomes the shared ConstraintsSatisfied instance.
 */
package ui.conditional;

import app.state.ConstraintState;
import app.state.ConstraintsNotMet;
import constraints.ConstraintsSatisfied;
import dialogs.AddressFormatter;
import dialogs.InvestmentDialogState;

// Passes the gate's verdict on a value to the sink.
public final class ConditionalEmitter {
    public final ConditionGate source;
    public final AddressFormatter sink;

    public ConditionalEmitter(ConditionGate condition, AddressFormatter emitter) {
        this.source = condition;
        this.sink = emitter;
    }

    public final void emitIf(Object value) {
        // A true result means blocked; reason is requested only in that case.
        boolean blocked = this.source.check(value);
        ConstraintState state = blocked
                ? new ConstraintsNotMet(this.source.reason())
                : ConstraintsSatisfied.INSTANCE;
        // The sink is declared as an AddressFormatter but must be an InvestmentDialogState at run
        // time, or the cast throws ClassCastException.
        InvestmentDialogState investmentdialogstate = (InvestmentDialogState) this.sink;
        investmentdialogstate.accept(state);
    }
}
