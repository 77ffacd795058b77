package app.sync;

import i1.S_2;
import app.flow.ops.h0_2;
import app.flow.ops.q;

public abstract class SharedSessionState {
    public static final S_2 sessionStateFlow;
    /**
     * Field initializers run before the static block, so sessionState already exists when
     * sessionStateFlow wraps it.
     */
    public static final h0_2 sessionState = q.c(null);

    static {
        sessionStateFlow = new S_2(sessionState);
    }
}
