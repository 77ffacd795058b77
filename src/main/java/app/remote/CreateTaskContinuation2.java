/*
 * Resumes TaskRepository.createTask: invokeSuspend saves the incoming result, marks label and
 * calls createTask again with a null first argument and this object.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateTaskRequest;

public final class CreateTaskContinuation2 extends N0.c_2 {
    public Object value;
    public int label;
    public CreateTaskRequest request;
    public Object result;
    public String title;
    public ApiClient client;
    public final TaskRepository owner;

    public CreateTaskContinuation2(TaskRepository owner, N0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets only the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647; doing it twice changes nothing.
        label |= 0x80000000;
        return owner.createTask(null, this);
    }
}
