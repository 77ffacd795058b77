/*
 * Keeps the value passed to invokeSuspend in result, sets the top bit of label, then calls
 * collector.emit again with null and this object.
 */
package app.theme;

import H.y_2;

public final class CollectorContinuation extends N0.c_2 {
    public final y_2 collector;
    public int label;
    public Object result;

    public CollectorContinuation(y_2 collector, L0.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
