/*
 * Coroutine disposable handle for a posted Runnable: dispose asks the holder's handler to remove
 * the pending callbacks for task.
 */
package app.dispatch;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerHolder handler;
    public final Runnable task;

    public HandlerDisposable(HandlerHolder handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public void dispose() {
        this.handler.handler.removeCallbacks(task);
    }
}
