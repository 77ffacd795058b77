/*
 * Holds one lockout-state stream: producers emit into events, while consumers get eventsFlow, a
 * read-only view of the same flow.
 */
package app.session;

public final class AuthEventChannelHolder {
    // No replay, 8 buffered events, oldest dropped when full.
    public final kotlinx.coroutines.flow.MutableSharedFlow<AuthLockoutState> events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 8, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public final kotlinx.coroutines.flow.SharedFlow<AuthLockoutState> eventsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
}
