/*
 * Resume holder for AssetRepository.updateExpense. invokeSuspend stores the incoming value, sets
 * label's sign bit and calls updateExpense again with three nulls and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;

public final class ServiceDeleteContinuation extends InterceptedContinuation {
    public ServiceDeleteContinuation(AssetRepository assetRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 0 becomes Integer.MIN_VALUE and 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner2.updateExpense(null, null, null, this);
    }

    public final AssetRepository owner2;
    public String key2;
    public Object result;
    /**
     * Set by outside code if at all; the method is called on owner2.
     */
    public AssetRepository owner;
    public String id;
    public String key;
    public int label;
}
