/*
 * Resumes TaskRepository.deleteTask: invokeSuspend saves the incoming result, sets the top bit of
 * label and calls deleteTask with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class DeleteContinuationN4 extends N0.c_2 {
    public int label;
    public String name;
    public ApiClient client;
    public final TaskRepository repo;
    public Object result;

    public DeleteContinuationN4(TaskRepository owner, N0.c_2 completion) {
        super(completion);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646.
        label |= 0x80000000;
        return this.repo.deleteTask(null, this);
    }
}
