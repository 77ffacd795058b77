/*
 * Callback whose b() invokes whatever handler callbackState holds at the moment of the call.
 */
package app.ui.navigation;

import androidx.compose.runtime.State;

import c.w_2;

/**
 * Колбэк, вызывающий текущий обработчик из {@link #callbackState}.
 */
public final class StateCallbackHandler extends w_2 {
    public final State callbackState;

    public StateCallbackHandler(boolean enabled, State callbackState) {
        super(enabled);
        this.callbackState = callbackState;
    }

    /**
     * Reading the state on each call picks up later replacements; a value that is not a U0.a_2
     * fails the cast.
     */
    @Override
    public final void b() {
        ((U0.a_2) callbackState.getValue()).invoke();
    }
}
