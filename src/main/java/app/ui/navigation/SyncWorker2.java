/*
 * Carries an AppContainer and a State, both set once in the constructor and exposed as final
 * public fields.
 */
package app.ui.navigation;

import androidx.compose.runtime.State;

public final class SyncWorker2 extends F1.l_2 {
    public final AppContainer dependency;
    public final State stateHolder;

    public SyncWorker2(AppContainer dependency, State stateHolder) {
        this.dependency = dependency;
        this.stateHolder = stateHolder;
    }
}
