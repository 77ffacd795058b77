/*
 * Holds the paused state of FamilyRepository.updateFamily: the repository, the
 * UpdateFamilyRequest, a String and an ApiClient in L$0 to L$3, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.models.UpdateFamilyRequest;

public final class FamilyUpdateStateMachine extends c_2 {
    public FamilyRepository L$0;
    public UpdateFamilyRequest L$1;
    public String L$2;
    public ApiClient L$3;
    public Object result;
    public int label;
    public final FamilyRepository this$0;

    public FamilyUpdateStateMachine(FamilyRepository familyRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = familyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateFamily with a null request and this object as the continuation, so the
        // saved request is what carries on.
        return this.this$0.updateFamily(null, this);
    }
}
