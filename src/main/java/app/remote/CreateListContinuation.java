/*
 * Resumption state for ShoppingListRepository.createList: invokeSuspend records the value it is
 * resumed with, flags label, and re-enters createList passing a null first argument and this
 * object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;
import ru.drabetra.klubochek.data.models.CreateListRequest;

public final class CreateListContinuation extends InterceptedContinuation {
    public final ShoppingListRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String token;
    public Object payload;


    public CreateListRequest request;


    public CreateListContinuation(ShoppingListRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of label are kept.
        this.label |= 0x80000000;
        return owner.createList(null, this);
    }
}
