/*
 * Holds the paused state of TaskRepository.updateTask: the repository, a String, the
 * UpdateTaskRequest, another String and an ApiClient in L$0 to L$4, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.models.UpdateTaskRequest;

public final class TaskUpdateStateMachine extends c_2 {
    public TaskRepository L$0;
    public String L$1;
    public UpdateTaskRequest L$2;
    public String L$3;
    public ApiClient L$4;
    public Object result;
    public int label;
    public final TaskRepository this$0;

    public TaskUpdateStateMachine(TaskRepository taskRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateTask with null for both leading arguments and itself as the
        // continuation, so it continues from label.
        return this.this$0.updateTask(null, null, this);
    }
}
