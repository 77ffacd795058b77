/*
 * Keeps resume state for AssetRepository.markExpensePaid. invokeSuspend records the incoming
 * value, sets the sign bit of label and calls markExpensePaid again with null, null, false and
 * itself, so the repository receives nothing new except this object.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.models.MarkExpensePaidRequest;

public final class ExpensePaidContinuation extends InterceptedContinuation {
    public ExpensePaidContinuation(AssetRepository assetRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A negative label results, e.g. 3 becomes 0x80000003, while the low bits survive.
        label |= Integer.MIN_VALUE;
        return owner2.markExpensePaid(null, null, false, this);
    }

    public final AssetRepository owner2;
    public ApiClient store;
    public String key;
    public Object result;
    public boolean flag;
    /**
     * Typed Object, unlike the owner fields elsewhere; only owner2 is set here.
     */
    public Object owner;
    public MarkExpensePaidRequest request;
    public String id;
    public String key2;
    public int label;
}
