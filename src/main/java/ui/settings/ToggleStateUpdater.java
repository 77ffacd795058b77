/*
 * Coroutine body that applies a new enabled flag. It writes the flag to host.repository.enabled,
 * then replaces host.uiState's AboutState2 with a copy carrying the flag. invoke builds a fresh
 * instance through create and runs it.
 */
package ui.settings;

import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;

public final class ToggleStateUpdater extends ArityContinuationLambda implements TwoArgFunction {
    public boolean enabled;
    public final SettingsViewModel2 host;


    public ToggleStateUpdater(SettingsViewModel2 settingsViewModel2, L0.d_2 continuation) {
        super(2, continuation);
        this.host = settingsViewModel2;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        ToggleStateUpdater toggleStateUpdater = new ToggleStateUpdater(host, continuation);
        // The flag lives on the new instance, so each call works on its own copy.
        toggleStateUpdater.enabled = ((Boolean) obj).booleanValue();
        return toggleStateUpdater;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ToggleStateUpdater toggleStateUpdater = (ToggleStateUpdater) create(Boolean.valueOf(booleanValue), (L0.d_2) obj2);
        H0.C_2 unit = H0.C_2.a;
        // The result is dropped; invoke always returns the unit value it passed in.
        toggleStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        H0.a_2.e(obj);
        boolean enabled = this.enabled;
        // The repository is written first, so anything reacting to the new UI state already finds
        // the repository updated.
        host.repository.enabled = enabled;
        i1.h0_2 mutableStateFlow = host.uiState;
        AboutState2 setValue = AboutState2.copy((AboutState2) mutableStateFlow.getValue(), enabled, false, null, null, null, false, false, null, 254);
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, setValue);
        return H0.C_2.a;
    }
}
