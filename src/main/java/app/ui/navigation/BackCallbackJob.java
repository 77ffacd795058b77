package app.ui.navigation;

import app.resume.A_2;
import app.resume.D;
import app.resume.y_2;

import java.util.concurrent.CancellationException;

/**
 * Держит канал событий и корутину, запущенную в переданном scope.
 * {@link #cancel()} закрывает канал с CancellationException и отменяет корутину.
 */
public final class BackCallbackJob {
    public final h1.j_2 events;
    public final D job;
    public boolean enabled;

    public BackCallbackJob(y_2 scope, boolean enabled, U0.e_2 onBack, PredictiveBackHandler handler) {
        this.enabled = enabled;
        // Created before the launch because the block receives this object and may read events.
        this.events = W0.a_2.a(-2, 4, h1.a_2.SUSPEND);
        this.job = A_2.v(scope, null, null, new DialogComposableSingletons(handler, onBack, this, null), 3);
    }

    public final void cancel() {
        h1.j_2 channel = this.events;
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        // The channel is closed with a cancellation cause before the coroutine itself is
        // cancelled.
        channel.n(cancellationException, true);
        this.job.cancel(null);
    }
}
