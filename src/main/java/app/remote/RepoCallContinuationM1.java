/*
 * Resumes ShoppingListRepository.fetchListItems: invokeSuspend saves the incoming result, sets the
 * top bit of label and calls fetchListItems with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class RepoCallContinuationM1 extends N0.c_2 {
    public int label;
    /**
     * A field of this same type; nothing in this class sets it.
     */
    public RepoCallContinuationM1 next;
    public Object result;
    public String code;
    public String name;
    public Object value;
    public ApiClient client;
    public final ShoppingListRepository owner;

    public RepoCallContinuationM1(ShoppingListRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return owner.fetchListItems(null, this);
    }
}
