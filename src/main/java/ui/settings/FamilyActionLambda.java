/*
 * Turns settings-screen taps into calls on SettingsViewModel. The captured kind selects one
 * action, and most actions only forward to a single view-model method. The payment kinds (9, 12
 * and 13) first read the current SettingsState from uiStateFlow and do nothing when the needed
 * pending payment or fallback is absent. Kind 9 opens a pending payment and shows a fallback if
 * opening fails. Kinds 12 and 13 then act on that fallback.
 */
package ui.settings;

import app.result.PaymentLinkOpener;

/**
 * Zero-argument settings callbacks on the view model; kind selects the action.
 */
public final class FamilyActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chosen by the caller. Kinds 0 and 14 do the same thing, kinds 2 and 8 do the same thing, and
     * kind 1 matches the default branch.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public FamilyActionLambda(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0–14, including a negative one, falls to the default branch and clears
        // the email flag.
        switch (this.kind) {
            case 0:
                this.viewModel.togglePushNotifications();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.setEmailFlag(false);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.setPushFlag(false);
                return kotlin.Unit.INSTANCE;
            case 3:
                SettingsViewModel vm = this.viewModel;
                vm.getClass();
                vm.unbindCard();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.setPushFlag(true);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.setEmailFlag(true);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Calls applyCoupon with null rather than with a code.
                this.viewModel.applyCoupon(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                SettingsViewModel vm2 = this.viewModel;
                // The push flag is cleared before the cancellation is launched, so the flag change
                // happens first.
                vm2.setPushFlag(false);
                vm2.launchCancelSubscription();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.setPushFlag(false);
                return kotlin.Unit.INSTANCE;
            case 9:
                // Open the pending payment; if the link can't be opened, show the fallback.
                SettingsViewModel vm3 = this.viewModel;
                // The pending payment is copied into a local before clearPendingPayment removes it
                // from state, so its URL and id stay usable below.
                PaymentPendingUi pending = ((SettingsState) vm3.uiStateFlow.getValue()).subscription.pendingPayment;
                if (pending != null && pending.paymentUrl != null) {
                    // Only the subscription's pendingPayment changes. This
                    // runs before the link is opened.
                    vm3.clearPendingPayment();
                    vm3.initialized = true;
                    PaymentLinkOpener paymentLinkOpener = vm3.paymentOpener;
                    String url = pending.paymentUrl;
                    String paymentId = pending.paymentId;
                    // A missing payment id is sent to the opener as an empty string.
                    if (paymentId == null) {
                        paymentId = "";
                    }
                    if (!paymentLinkOpener.openPaymentUrl(url, paymentId)) {
                        // The fallback keeps the original paymentId, which may be null, rather
                        // than the empty-string substitute, and it starts with no SBP URL and both
                        // flags false.
                        String fallbackUrl = pending.paymentUrl;
                        String fallbackPaymentId = pending.paymentId;
                        vm3.showPaymentFallback(new PaymentFallbackUi(fallbackUrl, fallbackPaymentId, null, false, false));
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                SettingsViewModel vm4 = this.viewModel;
                PaymentPendingUi pending2 = ((SettingsState) vm4.uiStateFlow.getValue()).subscription.pendingPayment;
                // With no pending payment, the cancel tap is ignored.
                if (pending2 != null) {
                    vm4.launchPendingCancel(pending2);
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                this.viewModel.toggleEmailNotifications();
                return kotlin.Unit.INSTANCE;
            case 12:
                // Retry the fallback link; the fallback is cleared once it opens.
                SettingsViewModel vm5 = this.viewModel;
                PaymentFallbackUi fallback = ((SettingsState) vm5.uiStateFlow.getValue()).subscription.paymentFallback;
                if (fallback == null) {
                    return kotlin.Unit.INSTANCE;
                }
                vm5.initialized = true;
                PaymentLinkOpener paymentLinkOpener2 = vm5.paymentOpener;
                String retryUrl = fallback.paymentUrl;
                String retryPaymentId = fallback.paymentId;
                // As in kind 9, a null id becomes an empty string only for the opener call.
                if (retryPaymentId == null) {
                    retryPaymentId = "";
                }
                // On failure the fallback stays visible, so the user can retry again.
                if (paymentLinkOpener2.openPaymentUrl(retryUrl, retryPaymentId)) {
                    vm5.showPaymentFallback(null);
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                SettingsViewModel vm6 = this.viewModel;
                PaymentFallbackUi fallback2 = ((SettingsState) vm6.uiStateFlow.getValue()).subscription.paymentFallback;
                // Returns early while an SBP request is loading or after one was tried, so
                // repeated taps launch at most one QR request.
                if (fallback2 == null || fallback2.loadingSbp || fallback2.sbpTried) {
                    return kotlin.Unit.INSTANCE;
                }
                // The fallback is republished with its last constructor argument set to true
                // before launchSbpQr starts. The QR request gets the unmodified fallback.
                vm6.showPaymentFallback(new PaymentFallbackUi(fallback2.paymentUrl, fallback2.paymentId, fallback2.sbpUrl, fallback2.sbpTried, true));
                vm6.launchSbpQr(fallback2);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.viewModel.togglePushNotifications();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.setEmailFlag(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
