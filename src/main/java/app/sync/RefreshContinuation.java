/*
 * Continuation state for ForegroundPoller.refresh: on resume it records the result, sets the sign
 * bit of suspendFlags and calls the static refresh again with the owning poller and this object,
 * so refresh can pick up from its saved state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public ForegroundPoller currentPoller;
    public final ForegroundPoller owner;
    public Object result;
    public int suspendFlags;

    public RefreshContinuation(ForegroundPoller foregroundPoller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = foregroundPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE marks only the top bit; the lower bits are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return ForegroundPoller.refresh(this.owner, this);
    }
}
