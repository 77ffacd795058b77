/*
 * Action over a SessionManager. Variant 0 returns whether the auth state is Authenticated, and any
 * other variant sets flagState to false and returns Unit.
 */
package app.support;

import app.session.Authenticated;
import app.session.SessionManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                return this.viewModel.getAuthState().getValue() instanceof Authenticated;
            default: {
                // Writing false to a flagState that is already false leaves the StateFlow value
                // unchanged, so collectors get no new emission.
                MutableStateFlow flagState = this.viewModel.flagState;
                Boolean value = Boolean.FALSE;
                flagState.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
