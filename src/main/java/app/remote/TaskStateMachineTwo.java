/*
 * Holds the paused state of TaskRepository.editTask: the repository and two Strings in L$0 to L$2,
 * plus result and label, with no ApiClient saved.
 */
package app.remote;

import N0.c_2;

public final class TaskStateMachineTwo extends c_2 {
    public TaskRepository L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final TaskRepository this$0;

    public TaskStateMachineTwo(TaskRepository taskRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters editTask with null, null and false and itself as the continuation.
        return this.this$0.editTask(null, null, false, this);
    }
}
