/*
 * Resumes ShoppingListRepository.fetchList: invokeSuspend saves the incoming result, sets the top
 * bit of label and calls fetchList with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class WalletCallContinuationK1 extends N0.c_2 {
    public String code;
    public int label;
    public WalletCallContinuationK1 next;
    public String name;
    public ApiClient client;
    public Object result;
    public Object value;
    public final ShoppingListRepository owner;

    public WalletCallContinuationK1(ShoppingListRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646; repeating it changes nothing.
        label |= 0x80000000;
        return owner.fetchList(null, this);
    }
}
