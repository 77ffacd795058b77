/*
 * Drives BackCallbackJob instances from its base type's callbacks: b() and d() create the job kept
 * in activeCallback, c() feeds it events, and a() and d() cancel it. scope and onBack are read
 * whenever a job is built, and the constructor does not set them.
 */
package app.ui.navigation;

import c.c_2;
import c.w_2;

import app.resume.y_2;

/**
 * Колбэк жеста «назад», передающий события в активный {@link BackCallbackJob}.
 */
public final class PredictiveBackHandler extends w_2 {
    public y_2 scope;
    public BackCallbackJob activeCallback;
    public U0.e_2 onBack;

    @Override
    public final void a() {
        // Cancelling first and then clearing enabled means the next b() finds a disabled job and
        // replaces it.
        BackCallbackJob activeCallback2 = this.activeCallback;
        if (activeCallback2 != null) {
            activeCallback2.cancel();
        }
        BackCallbackJob activeCallback3 = this.activeCallback;
        if (activeCallback3 != null) {
            activeCallback3.enabled = false;
        }
    }

    @Override
    public final void b() {
        BackCallbackJob activeCallback2 = this.activeCallback;
        // A disabled job is cancelled and dropped before a fresh one is made; an enabled job is
        // kept and reused.
        if (activeCallback2 != null && !activeCallback2.enabled) {
            activeCallback2.cancel();
            this.activeCallback = null;
        }
        if (this.activeCallback == null) {
            this.activeCallback = new BackCallbackJob(this.scope, false, this.onBack, this);
        }
        BackCallbackJob activeCallback3 = this.activeCallback;
        if (activeCallback3 != null) {
            // The job then gets j(null) and is marked disabled, so a second b() builds a new one.
            activeCallback3.events.j(null);
        }
        BackCallbackJob activeCallback4 = this.activeCallback;
        if (activeCallback4 != null) {
            activeCallback4.enabled = false;
        }
    }

    @Override
    public final void c(c_2 backEvent) {
        super.c(backEvent);
        BackCallbackJob activeCallback2 = this.activeCallback;
        if (activeCallback2 != null) {
            // With no active job the event is dropped.
            activeCallback2.events.m(backEvent);
        }
    }

    @Override
    public final void d(c_2 backEvent) {
        super.d(backEvent);
        BackCallbackJob activeCallback2 = this.activeCallback;
        if (activeCallback2 != null) {
            activeCallback2.cancel();
        }
        // A replacement made here starts enabled, so a following b() reuses it instead of
        // replacing it.
        if (a) {
            this.activeCallback = new BackCallbackJob(this.scope, true, this.onBack, this);
        }
    }

    public PredictiveBackHandler(boolean enabled) {
        super(enabled);
    }
}
