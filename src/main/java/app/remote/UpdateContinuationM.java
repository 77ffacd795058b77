/*
 * Resumes BudgetRepository.updateBudget: invokeSuspend saves the incoming result, sets the top bit
 * of label and calls updateBudget with two nulls and this object.
 */
package app.remote;

public final class UpdateContinuationM extends N0.c_2 {
    public BudgetRepository receiver;
    public String code;
    public int label;
    public String name;
    public final BudgetRepository owner;
    public Object result;

    public UpdateContinuationM(BudgetRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        label |= 0x80000000;
        return owner.updateBudget(null, null, this);
    }
}
