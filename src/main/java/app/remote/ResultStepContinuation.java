/*
 * Resume holder for ConnectionChecker.checkConnection: invokeSuspend stores the incoming value,
 * sets label's sign bit and calls checkConnection on owner2 with itself as the only argument.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;

public final class ResultStepContinuation extends InterceptedContinuation {
    public ResultStepContinuation(ConnectionChecker connectionChecker, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = connectionChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner2.checkConnection(this);
    }

    public final ConnectionChecker owner2;
    /**
     * Distinct from owner2 and not set here.
     */
    public ConnectionChecker owner;
    public Object result;
    public int label;
}
