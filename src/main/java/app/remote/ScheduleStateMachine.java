/*
 * Holds the paused state of MealRepository.copyWeek: the repository, the CopyWeekRequest, a String
 * and an ApiClient in L$0 to L$3, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.models.CopyWeekRequest;

public final class ScheduleStateMachine extends c_2 {
    public MealRepository L$0;
    public CopyWeekRequest L$1;
    public String L$2;
    public ApiClient L$3;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public ScheduleStateMachine(MealRepository mealRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters copyWeek with null for both leading arguments and itself as the continuation,
        // so it resumes from label.
        return this.this$0.copyWeek(null, null, this);
    }
}
