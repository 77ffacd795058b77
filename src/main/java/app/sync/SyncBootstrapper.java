package app.sync;

import android.content.Context;

import app.functions.TwoArgFunction;
import app.session.SessionManager;

import app.resume.A_2;
import app.resume.I;
import app.resume.r0_2;

import app.flow.ops.q;
import app.flow.ops.v_2;

import kotlin.ResultKt;

public final class SyncBootstrapper {
    public final Context context;

    /**
     * Starts collecting sessionManager.authState with a PollScheduler in a newly created scope
     * while the object is being constructed.
     */
    public SyncBootstrapper(Context context2, SessionManager sessionManager) {
        this.context = context2;
        r0_2 job = A_2.c();
        m1.e_2 dispatcher = I.a;
        k1.c_2 createScope = A_2.a(u0.e_2.v(job, m1.d_2.b));
        // Any Throwable raised while starting the collection is caught here, so construction
        // completes even when setup fails.
        try {
            q.o(new v_2((i1.h_2) sessionManager.authState, (TwoArgFunction) new PollScheduler(this, null)), createScope);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
