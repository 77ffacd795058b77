/*
 * Coroutine body run for one AuthState value: it sets a ForegroundPoller's enabled and
 * foregroundVisible fields from that state, then calls updatePolling so the poller acts on the new
 * pair. invoke stores the state on a fresh copy through create and runs invokeSuspend straight
 * away; nothing in the body suspends, so it returns Unit.
 */
package app.sync;

import app.functions.TwoArgFunction;
import app.session.AuthState;
import app.session.Authenticated;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.drabetra.klubochek.data.models.MeResponse;
import ru.drabetra.klubochek.data.models.User;

public final class SessionRefreshLambda extends SuspendLambda implements TwoArgFunction {
    public Object value;
    public final ForegroundPoller viewModel;

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        SessionRefreshLambda sessionRefreshLambda = new SessionRefreshLambda(this.viewModel, continuation);
        // The state goes on the new instance because invokeSuspend receives only the resume value,
        // not the collected state.
        sessionRefreshLambda.value = value2;
        return sessionRefreshLambda;
    }

    public SessionRefreshLambda(ForegroundPoller foregroundPoller, Continuation continuation) {
        super(2, continuation);
        this.viewModel = foregroundPoller;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRefreshLambda) create((AuthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        Authenticated authenticated;
        ResultKt.throwOnFailure(obj);
        // The cast accepts null; instanceof below is then false and both flags end up false.
        AuthState authState = (AuthState) this.value;
        boolean z2 = false;
        if (authState instanceof Authenticated) {
            authenticated = (Authenticated) authState;
            z = true;
        } else {
            authenticated = null;
            z = false;
        }
        // enabled is true exactly when the state is Authenticated; any other AuthState or null
        // switches it off.
        this.viewModel.enabled = z;
        ForegroundPoller foregroundPoller = this.viewModel;
        // foregroundVisible becomes true only when each link is present: an Authenticated state, a
        // non-null me, a non-null user and isDemoSandbox set; a missing link anywhere leaves it
        // false.
        if (authenticated != null) {
            MeResponse me = authenticated.me;
            if (me != null) {
                User user = me.user;
                if (user != null && user.isDemoSandbox) {
                    z2 = true;
                }
            }
        }
        foregroundPoller.foregroundVisible = z2;
        // Called after both fields are written, so it reads the new values together.
        this.viewModel.updatePolling();
        return Unit.INSTANCE;
    }
}
