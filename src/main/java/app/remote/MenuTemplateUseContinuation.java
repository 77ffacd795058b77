/*
 * Resume holder for MealRepository.useTemplate. invokeSuspend keeps the incoming value, sets
 * label's sign bit and calls useTemplate again with four nulls, false and itself, leaving this
 * object as the only carrier of state.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.repo.MenuTemplateUseRequest;

public final class MenuTemplateUseContinuation extends InterceptedContinuation {
    public MenuTemplateUseContinuation(MealRepository mealRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner2 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's low bits survive; e.g. 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner2.useTemplate(null, null, null, null, false, this);
    }

    public final MealRepository owner2;
    /**
     * Set by outside code if at all; owner2 is the repository called.
     */
    public MealRepository owner;
    public ApiClient store;
    public String key;
    public MenuTemplateUseRequest request;
    public String id;
    public Object result;
    public int label;
}
