/*
 * Resumes TaskRepository.confirmTask: invokeSuspend saves the incoming result, sets the top bit of
 * label and calls confirmTask with null and this object.
 */
package app.remote;

import api.ApiClient;

public final class RepoCallContinuationJ4 extends N0.c_2 {
    public TaskRepository receiver;
    public String code;
    public String name;
    public ApiClient client;
    public int label;
    public Object result;
    public final TaskRepository repo;

    public RepoCallContinuationJ4(TaskRepository owner, N0.c_2 completion) {
        super(completion);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes -2147483646; repeating it changes nothing.
        label |= 0x80000000;
        return repo.confirmTask(null, this);
    }
}
