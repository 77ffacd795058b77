/*
 * Holds the paused state of FeedbackRepository.submit: the repository, the FeedbackRequest, a
 * String and an ApiClient in L$0 to L$3, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.repo.FeedbackRequest;

public final class FeedbackStateMachine extends c_2 {
    public FeedbackRepository L$0;
    public FeedbackRequest L$1;
    public String L$2;
    public ApiClient L$3;
    public Object result;
    public int label;
    public final FeedbackRepository this$0;

    public FeedbackStateMachine(FeedbackRepository feedbackRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = feedbackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters submit with a null request and itself as the continuation, so submit picks up
        // from label.
        return this.this$0.submit(null, this);
    }
}
