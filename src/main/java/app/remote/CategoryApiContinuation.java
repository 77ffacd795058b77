/*
 * Resumes a changeEmail call on a SecurityApi. It stores the value it was resumed with, marks the
 * label, and calls changeEmail again with this object as the only real argument.
 */
package app.remote;

import api.ApiClient;

/** Resumes SecurityApi.changeEmail. */
public final class CategoryApiContinuation extends N0.c_2 {
    public String savedText; public ApiClient savedClient; public Object result; public int label;
    public final SecurityApi securityApi;
    public CategoryApiContinuation(SecurityApi securityApi, N0.c_2 completion) {
        super(completion); this.securityApi = securityApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes -2147483647.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.securityApi.changeEmail(null, null, null, this);
    }
}
