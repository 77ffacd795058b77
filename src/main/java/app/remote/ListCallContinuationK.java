/*
 * Resumes BudgetRepository.listBudgets: invokeSuspend saves the incoming result, sets the top bit
 * of label and calls listBudgets with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class ListCallContinuationK extends N0.c_2 {
    public Object first;
    public int label;
    public String name;
    public ApiClient client;
    public final BudgetRepository owner;
    public Object result;
    public Object second;

    public ListCallContinuationK(BudgetRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646.
        label |= 0x80000000;
        return owner.listBudgets(null, this);
    }
}
