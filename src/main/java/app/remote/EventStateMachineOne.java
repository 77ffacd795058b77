/*
 * Holds the paused state of ShoppingListRepository.setRuleEnabled: saved values in L$0 to L$5
 * (among them a ListItem, a String and an ApiClient), the resumed value in result, and the current
 * step in label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.models.ListItem;

public final class EventStateMachineOne extends c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ListItem L$3;
    public String L$4;
    public ApiClient L$5;
    public Object result;
    public int label;
    public final ShoppingListRepository this$0;

    public EventStateMachineOne(ShoppingListRepository shoppingListRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = shoppingListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Passes null for all three leading arguments and itself as the continuation, so
        // setRuleEnabled resumes from its saved fields.
        return this.this$0.setRuleEnabled(null, null, null, this);
    }
}
