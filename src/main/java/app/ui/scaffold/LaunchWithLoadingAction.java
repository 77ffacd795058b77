/*
 * Captures everything a RevokeShareLinkCoroutine run needs (a ShareApi, an EntityKind, a text, a
 * Context, loadingState and five more states) behind a no-argument action.
 */
package app.ui.scaffold;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.remote.EntityKind;
import app.remote.ShareApi;

/**
 * Ставит loadingState в true и запускает {@link RevokeShareLinkCoroutine} в scope.
 */
public final class LaunchWithLoadingAction implements U0.a_2 {
    public final f1.y_2 scope;
    public final MutableState loadingState;
    public final ShareApi source;
    public final EntityKind store;
    public final String text;
    /**
     * The Context is held for as long as this action is referenced, and it is passed on to each
     * coroutine it builds.
     */
    public final Context context;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;

    public LaunchWithLoadingAction(f1.y_2 scope, MutableState loadingState,
                                   ShareApi source, EntityKind store, String text,
                                   Context context, MutableState stateA,
                                   MutableState stateB, MutableState stateC,
                                   MutableState stateD, MutableState stateE) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.source = source;
        this.store = store;
        this.text = text;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke() {
        // Setting the flag before the launch means it is true before any coroutine code can run.
        loadingState.setValue(Boolean.TRUE);
        // Each invoke builds a fresh coroutine object, and loadingState is not checked first, so
        // repeated calls launch several runs.
        RevokeShareLinkCoroutine block = new RevokeShareLinkCoroutine(source, store, text, context, loadingState, stateA, stateB, stateC, stateD, stateE, null);
        app.resume.A_2.v(scope, null, null, block, 3);
        return H0.C_2.a;
    }
}
