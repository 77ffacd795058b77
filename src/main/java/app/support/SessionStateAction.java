package app.support;

import app.session.Authenticated;
import app.session.SessionManager;

import app.flow.ops.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 reports whether the session is authenticated; any other variant writes false to
 * flagState through j and returns Unit.
 */
public final class SessionStateAction implements Function0 {
    public final int variant;
    public final SessionManager viewModel;

    public SessionStateAction(SessionManager sessionManager, int i) {
        this.variant = i;
        this.viewModel = sessionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((h0_2) this.viewModel.authState.flow).getValue() instanceof Authenticated;
            default: {
                h0_2 flagState = this.viewModel.flagState;
                Boolean value = Boolean.FALSE;
                flagState.j(null, value);
                return Unit.INSTANCE;
            }
        }
    }
}
