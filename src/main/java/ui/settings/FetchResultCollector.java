/*
 * Coroutine body that calls host.repository.fetch() and returns its result, or null when the fetch
 * fails. invoke builds a fresh instance through create, which stores the scope argument on that
 * copy, and then runs invokeSuspend on it.
 */
package ui.settings;

import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;

public final class FetchResultCollector extends ArityContinuationLambda implements TwoArgFunction {
    public Object scope;
    public final SettingsViewModel2 host;


    public FetchResultCollector(SettingsViewModel2 settingsViewModel2, L0.d_2 continuation) {
        super(2, continuation);
        this.host = settingsViewModel2;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        FetchResultCollector fetchResultCollector = new FetchResultCollector(host, continuation);
        // Stored on the new instance rather than on this, so each run keeps its own scope.
        fetchResultCollector.scope = obj;
        return fetchResultCollector;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchResultCollector)create((f1.y_2)obj, (L0.d_2)obj2)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        H0.a_2.e(obj);
        f1.y_2 coroutineScope = (f1.y_2)scope;
        SettingsViewModel2 statsViewModel = host;
        Object obj2;
        try {
            obj2 = statsViewModel.repository.fetch();
        } catch (Throwable throwable) {
            // Any Throwable is caught here, not only Exception. It is passed to H0.a_2.b, and that
            // result then goes through the instanceof check below.
            obj2 = H0.a_2.b(throwable);
        }
        // A failed fetch yields null
        if (obj2 instanceof H0.m_2) {
            obj2 = null;
        }
        return obj2;
    }
}
