/*
 * Flow collector that writes each emitted value into a Compose ProduceStateScope, so the produced
 * state always holds the latest element the collected flow has sent.
 */
package app.lifecycle;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateSetter implements FlowCollector {
    public final int mode;
    public final ProduceStateScope scope;

    public StateSetter(ProduceStateScope produceStateScope, int mode2) {
        this.mode = mode2;
        this.scope = produceStateScope;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Both mode values take the same path: the value is stored and Unit is returned at once,
        // so emit never suspends.
        switch (this.mode) {
            case 0:
                this.scope.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.scope.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
