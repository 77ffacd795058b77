/*
 * Resumes FamilyRepository.joinByCode: invokeSuspend saves the incoming result, sets the top bit
 * of label and calls joinByCode with null and this object.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.repo.JoinByCodeRequest;

public final class JoinByCodeContinuation extends N0.c_2 {
    public FamilyRepository receiver;
    public ApiClient client;
    public int label;
    public Object result;
    /**
     * repo is fixed by the constructor; receiver is a separate mutable field of the same type.
     */
    public final FamilyRepository repo;
    public JoinByCodeRequest request;
    public Object token;

    public JoinByCodeContinuation(FamilyRepository owner, N0.c_2 completion) {
        super(completion);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return this.repo.joinByCode(null, this);
    }
}
