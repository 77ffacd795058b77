/*
 * Constructing it starts a background collection of the session manager's auth state: each emitted
 * AuthState is handed to a PollScheduler built with this bootstrapper. The collection runs in a
 * scope on the IO dispatcher under a supervisor job and outlives the constructor; no reference to
 * that scope is kept on the object.
 */
package app.sync;

import android.content.Context;

import app.session.AuthState;
import app.session.SessionManager;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;

import kotlin.ResultKt;

public final class SyncBootstrapper {
    public final Context context;

    public SyncBootstrapper(Context context2, SessionManager sessionManager) {
        this.context = context2;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A supervisor job means one failing child does not cancel its siblings in this scope.
        CoroutineScope createScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        try {
            PollScheduler scheduler = new PollScheduler(this);
            // onEach passes each state to the scheduler in emission order; launchIn starts the
            // collection in the IO scope, and the lambda returns Unit without suspending.
            FlowKt.launchIn(FlowKt.onEach(sessionManager.getAuthState(), (state, continuation) -> {
                scheduler.onAuthState((AuthState) state);
                return Unit.INSTANCE;
            }), createScope);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
