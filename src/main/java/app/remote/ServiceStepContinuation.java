/*
 * Resume holder for AssetRepository.fetchAssets: invokeSuspend saves the incoming value, sets
 * label's sign bit and calls fetchAssets again with itself as the only argument.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class ServiceStepContinuation extends InterceptedContinuation {
    public ServiceStepContinuation(AssetRepository assetRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, 1 becomes 0x80000001, which is negative.
        label |= Integer.MIN_VALUE;
        return owner.fetchAssets(this);
    }

    public final AssetRepository owner;
    public ApiClient store;
    /**
     * Assigned, if at all, outside this class.
     */
    public String key;
    public Object result;
    public int label;
}
