/*
 * Holds the paused state of TaskRepository.getTasks: a String and an ApiClient saved across the
 * pause, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class TaskStateMachine extends c_2 {
    public String L$0;
    public ApiClient L$1;
    public Object result;
    public int label;
    public final TaskRepository this$0;

    public TaskStateMachine(TaskRepository taskRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Resumes getTasks by passing itself back as the continuation.
        return this.this$0.getTasks(this);
    }
}
