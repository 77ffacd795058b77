package app.session;

public final class AuthEventChannelHolder {
    // No replay, 8 buffered events, oldest dropped when full.
    public final app.flow.ops.W_2 events = i1.q.a(0, 8, h1.a_2.DROP_OLDEST);
    /**
     * Must stay after events: initializers run in order, and an earlier one would read null.
     */
    public final app.flow.ops.Q eventsFlow = new app.flow.ops.Q(this.events);
}
