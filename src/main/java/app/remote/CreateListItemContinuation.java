/*
 * Resumption state for ShoppingListRepository.createListItem: invokeSuspend records the value it
 * is resumed with, flags label, and re-enters createListItem with two null arguments and this
 * object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;
import ru.drabetra.klubochek.data.models.CreateListItemRequest;

public final class CreateListItemContinuation extends InterceptedContinuation {
    public final ShoppingListRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String listId;
    public String token;
    public Object payload;


    public CreateListItemRequest request;


    public CreateListItemContinuation(ShoppingListRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set here; the lower bits of label keep whatever value they held
        // before.
        this.label |= 0x80000000;
        return owner.createListItem(null, null, this);
    }
}
