/*
 * Resumption state for TaskRepository.addSubtask: invokeSuspend stores the resumed value, sets the
 * top bit of label, and re-enters addSubtask with three null arguments and this object.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.InterceptedContinuation;
import ru.drabetra.klubochek.data.models.Subtask;
import ru.drabetra.klubochek.data.models.UpdateTaskRequest;

public final class UpdateTaskContinuation extends InterceptedContinuation {
    public final TaskRepository owner;
    public Object result;
    public int label;
    public ApiClient session;
    public String taskId;
    public String token;
    public Object payload;


    public Subtask subtask;

    public UpdateTaskRequest request;


    public UpdateTaskContinuation(TaskRepository repository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, so the lower bits of label keep their prior value.
        this.label |= 0x80000000;
        return owner.addSubtask(null, null, null, this);
    }
}
