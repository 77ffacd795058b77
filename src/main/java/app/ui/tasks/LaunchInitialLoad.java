/*
 * A coroutine body bound to a TasksViewModel. When run, it hands a separate LoadTasksCoroutine for
 * the same view model to A_2.v and returns Unit right after that call instead of suspending.
 * create copies the captured view model into a fresh instance for each run.
 */
package app.ui.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchInitialLoad extends SuspendLambda implements Function2 {
    public final TasksViewModel $viewModel;

    public LaunchInitialLoad(TasksViewModel tasksViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = tasksViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchInitialLoad(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        // A new instance per invocation keeps each run's continuation state separate. The value
        // returned by invokeSuspend is ignored, and Unit is returned.
        LaunchInitialLoad launchInitialLoad = (LaunchInitialLoad) create((f1.y_2) scopeObj, (Continuation<?>) continuationObj);
        Unit unit = Unit.INSTANCE;
        launchInitialLoad.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TasksViewModel tasksViewModel = this.$viewModel;
        app.resume.A_2.v(androidx.lifecycle.Q.i(tasksViewModel), null, null, new LoadTasksCoroutine(tasksViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
