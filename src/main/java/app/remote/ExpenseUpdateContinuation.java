/*
 * Resume state for CalendarRepository.cancelEventOccurrence. invokeSuspend puts the incoming value
 * in result2, sets label's sign bit and re-invokes cancelEventOccurrence with two nulls and
 * itself; the remaining fields, including a parent of this same type, stay at whatever outside
 * code assigns.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateEventExceptionRequest;

public final class ExpenseUpdateContinuation extends InterceptedContinuation {
    public ExpenseUpdateContinuation(CalendarRepository calendarRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // Keeps label's low 31 bits; e.g. 0 turns into Integer.MIN_VALUE.
        label |= Integer.MIN_VALUE;
        return owner.cancelEventOccurrence(null, null, this);
    }

    public final CalendarRepository owner;
    public ApiClient store;
    public String key;
    public ExpenseUpdateContinuation parent;
    public String id;
    public CreateEventExceptionRequest request;
    /**
     * invokeSuspend writes result2, not this field.
     */
    public Object result;
    public Object result2;
    public int label;
}
