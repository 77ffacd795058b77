package app.sync;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public abstract class SharedSessionState {
    public static final StateFlow<String> sessionStateFlow;
    /**
     * Field initializers run before the static block, so sessionState already exists when
     * sessionStateFlow wraps it.
     */
    public static final MutableStateFlow<String> sessionState = StateFlowKt.MutableStateFlow(null);
    /** The deep link the launch intent carried, under the name the intent handler writes. */
    public static final MutableStateFlow<String> deepLink = sessionState;

    static {
        sessionStateFlow = FlowKt.asStateFlow(sessionState);
    }
}
