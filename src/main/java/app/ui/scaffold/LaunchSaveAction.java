/*
 * Bundles a scope, a boolean state, a ShareApi, an EntityKind, a text and three more states into a
 * no-argument action that builds a CreateShareLinkCoroutine.
 */
package app.ui.scaffold;

import androidx.compose.runtime.MutableState;

import app.remote.EntityKind;
import app.remote.ShareApi;

/**
 * Ставит savingState в true и запускает {@link CreateShareLinkCoroutine} в scope.
 */
public final class LaunchSaveAction implements U0.a_2 {
    public final f1.y_2 scope;
    /**
     * Written by the action and also passed to the coroutine alongside source, store, text and the
     * three states.
     */
    public final MutableState savingState;
    public final ShareApi source;
    public final EntityKind store;
    public final String text;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public LaunchSaveAction(f1.y_2 scope, MutableState savingState,
                            ShareApi source, EntityKind store, String text,
                            MutableState stateA, MutableState stateB,
                            MutableState stateC) {
        this.scope = scope;
        this.savingState = savingState;
        this.source = source;
        this.store = store;
        this.text = text;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        Boolean true_ = Boolean.TRUE;
        // The flag is set before the launch, so it is already true by the time the coroutine body
        // can run.
        savingState.setValue(true_);
        CreateShareLinkCoroutine block = new CreateShareLinkCoroutine(source, store, text, stateA, stateB, stateC, savingState, null);
        // Nothing here checks savingState first, so each invoke launches another coroutine.
        app.resume.A_2.v(scope, null, null, block, 3);
        return H0.C_2.a;
    }
}
