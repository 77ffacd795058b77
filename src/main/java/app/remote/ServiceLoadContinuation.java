/*
 * Resume holder for AssetRepository.updateAsset. invokeSuspend records the incoming value, sets
 * the sign bit of label and calls updateAsset on owner2 again with two nulls and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;

public final class ServiceLoadContinuation extends InterceptedContinuation {
    public ServiceLoadContinuation(AssetRepository assetRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps label's low 31 bits; e.g. 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner2.updateAsset(null, null, this);
    }

    /**
     * Not the called repository, and never written here.
     */
    public AssetRepository owner;
    public String key;
    public Object result;
    public final AssetRepository owner2;
    public String id;
    public int label;
}
