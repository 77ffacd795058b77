/*
 * Holds the state of a pending AssetRepository.deleteAsset call; invokeSuspend saves its input in
 * outcome, sets the top bit of labelBits and hands itself to deleteAsset.
 */
package app.remote;

import api.ApiClient;

public final class PageLoadContinuation extends N0.c_2 {
    public ApiClient client;
    public String cacheKey;
    public String query;
    public Object result;
    public PageLoadContinuation previous;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat changes
     * nothing.
     */
    public int labelBits;
    public final AssetRepository repository;

    public PageLoadContinuation(AssetRepository repository, N0.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    public Object outcome;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.outcome = data;
        // flag resumption so the callee reuses this continuation
        this.labelBits |= Integer.MIN_VALUE;
        // The first argument is null; this object goes second, already carrying outcome and the
        // flag.
        Object res=this.repository.deleteAsset(null, this);
        return res;
    }
}
