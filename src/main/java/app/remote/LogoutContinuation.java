/*
 * Holds the state of a pending ShareApi.getShareStatus call; invokeSuspend stores its input in
 * outcome, sets the top bit of labelBits and hands itself to getShareStatus.
 */
package app.remote;

import api.ApiClient;

public final class LogoutContinuation extends N0.c_2 {
    public ApiClient client;
    public String token;
    /**
     * The low bits survive the OR in invokeSuspend: 1 becomes 0x80000001, or -2147483647.
     */
    public int labelBits;
    public final ShareApi shareApi;

    public LogoutContinuation(ShareApi shareApi, N0.c_2 completion) {
        super(completion);
        this.shareApi = shareApi;
    }

    public Object outcome;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.outcome = data;
        // flag resumption so the callee reuses this continuation
        this.labelBits |= Integer.MIN_VALUE;
        // Both leading arguments are null; this object goes last, with outcome already set.
        Object res=this.shareApi.getShareStatus(null, null, this);
        return res;
    }
}
