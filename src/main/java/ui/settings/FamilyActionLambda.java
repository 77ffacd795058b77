package ui.settings;

import app.result.PaymentLinkOpener;

/**
 * Zero-argument settings callbacks on the view model; kind selects the action.
 */
public final class FamilyActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Several kinds share an action. Kinds 0 and 14 toggle push, kinds 2 and 8 clear the push
     * flag, and kind 1 and every kind above 14 clear the email flag.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public FamilyActionLambda(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.togglePushNotifications();
                return H0.C_2.a;
            case 1:
                this.viewModel.setEmailFlag(false);
                return H0.C_2.a;
            case 2:
                this.viewModel.setPushFlag(false);
                return H0.C_2.a;
            case 3:
                SettingsViewModel vm = this.viewModel;
                // getClass() throws NullPointerException when viewModel is null.
                vm.getClass();
                app.resume.A_2.v(androidx.lifecycle.Q.i(vm), null, null, new UnbindCardAction(vm, null), 3);
                return H0.C_2.a;
            case 4:
                this.viewModel.setPushFlag(true);
                return H0.C_2.a;
            case 5:
                this.viewModel.setEmailFlag(true);
                return H0.C_2.a;
            case 6:
                this.viewModel.applyCoupon(null);
                return H0.C_2.a;
            case 7:
                SettingsViewModel vm2 = this.viewModel;
                // The push flag is cleared before the cancel coroutine starts.
                vm2.setPushFlag(false);
                app.resume.A_2.v(androidx.lifecycle.Q.i(vm2), null, null, new CancelSubscriptionCoroutine(vm2, null), 3);
                return H0.C_2.a;
            case 8:
                this.viewModel.setPushFlag(false);
                return H0.C_2.a;
            case 9:
                // Open the pending payment; if the link can't be opened, show the fallback.
                SettingsViewModel vm3 = this.viewModel;
                PaymentPendingUi pending = ((SettingsUiState) vm3.uiStateFlow.getValue()).subscription.pendingPayment;
                // Without a pending payment or its URL nothing happens and no fallback is shown.
                if (pending != null && pending.paymentUrl != null) {
                    i1.h0_2 mutableStateFlow = vm3.uiStateFlow;
                    // Mask 2031 = 2047 - 16 replaces only the fifth field, the subscription. This
                    // runs before the link is opened.
                    mutableStateFlow.j(null, SettingsUiState.copy$default((SettingsUiState) mutableStateFlow.getValue(), null, null, null, null, SettingsUiState2.copy$default(((SettingsUiState) vm3.uiStateFlow.getValue()).subscription, false, null, null, false, null, false, false, null, null, false, null, 3839), null, null, null, null, false, false, 2031));
                    // initialized is set before opening, whether or not the open succeeds.
                    vm3.initialized = true;
                    PaymentLinkOpener paymentLinkOpener = vm3.paymentOpener;
                    String url = pending.paymentUrl;
                    String paymentId = pending.paymentId;
                    // A null paymentId is replaced for the opener only; the fallback below keeps
                    // the original, possibly null, value.
                    if (paymentId == null) {
                        paymentId = "";
                    }
                    if (!paymentLinkOpener.openPaymentUrl(url, paymentId)) {
                        String fallbackUrl = pending.paymentUrl;
                        String fallbackPaymentId = pending.paymentId;
                        i1.h0_2 mutableStateFlow2 = vm3.uiStateFlow;
                        mutableStateFlow2.j(null, SettingsUiState.copy$default((SettingsUiState) mutableStateFlow2.getValue(), null, null, null, null, SettingsUiState2.copy$default(((SettingsUiState) vm3.uiStateFlow.getValue()).subscription, false, null, null, false, null, false, false, null, new PaymentFallbackUi(fallbackUrl, fallbackPaymentId, null, false, false), false, null, 3583), null, null, null, null, false, false, 2031));
                    }
                }
                return H0.C_2.a;
            case 10:
                SettingsViewModel vm4 = this.viewModel;
                PaymentPendingUi pending2 = ((SettingsUiState) vm4.uiStateFlow.getValue()).subscription.pendingPayment;
                // pending is read once here and handed to the handler, so the handler works on the
                // payment as it was at the tap.
                if (pending2 != null) {
                    app.resume.A_2.v(androidx.lifecycle.Q.i(vm4), null, null, new PendingCancelHandler(vm4, pending2, null), 3);
                }
                return H0.C_2.a;
            case 11:
                this.viewModel.toggleEmailNotifications();
                return H0.C_2.a;
            case 12:
                // Retry the fallback link; the fallback is cleared once it opens.
                SettingsViewModel vm5 = this.viewModel;
                PaymentFallbackUi fallback = ((SettingsUiState) vm5.uiStateFlow.getValue()).subscription.paymentFallback;
                if (fallback == null) {
                    return H0.C_2.a;
                }
                vm5.initialized = true;
                PaymentLinkOpener paymentLinkOpener2 = vm5.paymentOpener;
                String retryUrl = fallback.paymentUrl;
                String retryPaymentId = fallback.paymentId;
                if (retryPaymentId == null) {
                    retryPaymentId = "";
                }
                // If opening fails, the fallback stays in place and can be retried.
                if (paymentLinkOpener2.openPaymentUrl(retryUrl, retryPaymentId)) {
                    i1.h0_2 mutableStateFlow3 = vm5.uiStateFlow;
                    mutableStateFlow3.j(null, SettingsUiState.copy$default((SettingsUiState) mutableStateFlow3.getValue(), null, null, null, null, SettingsUiState2.copy$default(((SettingsUiState) vm5.uiStateFlow.getValue()).subscription, false, null, null, false, null, false, false, null, null, false, null, 3583), null, null, null, null, false, false, 2031));
                }
                return H0.C_2.a;
            case 13:
                SettingsViewModel vm6 = this.viewModel;
                i1.h0_2 mutableStateFlow4 = vm6.uiStateFlow;
                PaymentFallbackUi fallback2 = ((SettingsUiState) mutableStateFlow4.getValue()).subscription.paymentFallback;
                // Once loadingSbp or sbpTried is set, further taps return here and start no second
                // handler.
                if (fallback2 == null || fallback2.loadingSbp || fallback2.sbpTried) {
                    return H0.C_2.a;
                }
                // The state is updated before the handler is launched. The handler receives
                // fallback2, the value read before this update.
                mutableStateFlow4.j(null, SettingsUiState.copy$default((SettingsUiState) mutableStateFlow4.getValue(), null, null, null, null, SettingsUiState2.copy$default(((SettingsUiState) mutableStateFlow4.getValue()).subscription, false, null, null, false, null, false, false, null, PaymentFallbackUi.copy$default(fallback2, null, false, true, 15), false, null, 3583), null, null, null, null, false, false, 2031));
                app.resume.A_2.v(androidx.lifecycle.Q.i(vm6), null, null, new SbpQrAckHandler(vm6, fallback2, null), 3);
                return H0.C_2.a;
            case 14:
                this.viewModel.togglePushNotifications();
                return H0.C_2.a;
            default:
                this.viewModel.setEmailFlag(false);
                return H0.C_2.a;
        }
    }
}
