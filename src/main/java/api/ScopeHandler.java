/*
 * One-argument callback whose action is chosen by id: id 0 releases an HttpRequestWrapper, and
 * every other id resumes a CancellableContinuation with Unit. Both branches return Unit.
 */
package api;

import app.http.request.HttpRequestWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class ScopeHandler implements Function1 {

    public final int id;
    /**
     * Must be an HttpRequestWrapper when id is 0 and a CancellableContinuation otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object uiHandler;

    public ScopeHandler(Object lambdaBlock, int i) {
        this.id = i;
        this.uiHandler = lambdaBlock;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0:
                Throwable th = (Throwable) it;
                HttpRequestWrapper request = (HttpRequestWrapper) this.uiHandler;
                try {
                    request.release();
                } catch (Throwable e) {
                    // A failure from release is turned into a Result value that is dropped, so the
                    // exception does not leave invoke.
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) it;
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) this.uiHandler).resumeWith(unit);
                return unit;
        }
    }
}
