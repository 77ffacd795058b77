/*
 * Coroutine body that records one logger event saying the about tab was opened, through the logger
 * held by the view model.
 */
package ui.settings;

import H0.ResultKt;
import N0.SuspendLambda;
import U0.Function2;
import app.resume.CoroutineScope;
import L0.Continuation;

public final class AboutTabOpenedEffect extends SuspendLambda implements Function2 {
    /**
     * The view model whose logger receives the event; it is passed on unchanged to every copy that
     * create builds.
     */
    public final SettingsViewModel2 viewModel;

    public AboutTabOpenedEffect(SettingsViewModel2 settingsViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel2;
    }

    @Override // N0.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AboutTabOpenedEffect(this.viewModel, continuation);
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh copy bound to the new continuation, and that copy runs its body
        // straight away with Unit as the resumed value.
        return ((AboutTabOpenedEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(H0.Unit.INSTANCE);
    }

    @Override // N0.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure; nothing suspends afterwards, so the
        // body finishes in one step.
        ResultKt.throwOnFailure(obj);
        this.viewModel.logger.logEvent("about_tab_opened", I0.E_2.b);
        return H0.Unit.INSTANCE;
    }
}
