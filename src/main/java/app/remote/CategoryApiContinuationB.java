/*
 * Resumes a changePassword call on a SecurityApi. It records the incoming result and calls
 * changePassword again with null for all three texts and itself as the continuation.
 */
package app.remote;

import api.ApiClient;

/** Resumes SecurityApi.changePassword. */
public final class CategoryApiContinuationB extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final SecurityApi securityApi;
    public CategoryApiContinuationB(SecurityApi securityApi, N0.c_2 completion) {
        super(completion); this.securityApi = securityApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit set here leaves the other label bits as they were: label 3 becomes
        // -2147483645.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.securityApi.changePassword(null, null, null, this);
    }
}
