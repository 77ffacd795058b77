/*
 * Continuation state for NotificationPollWorker.poll: on resume it stores the result, sets the
 * high bit of suspendFlags and re-enters poll with this same object, so poll receives its saved
 * state together with the value it was waiting for.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.drabetra.klubochek.core.notifications.NotificationPollWorker;

public final class NotificationPollContinuation extends ContinuationImpl {
    public NotificationPollWorker currentWorker;
    public final NotificationPollWorker worker;
    public Object result;
    public int suspendFlags;

    public NotificationPollContinuation(NotificationPollWorker notificationPollWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = notificationPollWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of suspendFlags
        // unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.worker.poll(this);
    }
}
