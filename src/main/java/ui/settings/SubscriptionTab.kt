/*
 * The subscription tab, written from its pieces and their callers (SubscriptionContentLambda's
 * buttons, SubscriptionCardContent, SubscriptionSwitchRow, SubscriptionPaymentsContent,
 * PlanChooserContent, SubscriptionEditDialogContent, RefundPreviewFields, the pending payment's
 * SubscriptionContentColumn, and the fallback page's SubscriptionBody and SubscriptionActions):
 * status with dates and prices, buying or renewing, the pending payment, auto-pay, cancelling,
 * the refund, the card and the payments.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.model2.SubscriptionPlan
import app.model2.SubscriptionStatus
import app.ui.scaffold.KlubochekCard
import ru.drabetra.klubochek.data.models.PurchaseWindow
import ru.drabetra.klubochek.data.models.Subscription

/** The pending payment, under the name SubscriptionContentColumn gives it. */
typealias SubscriptionCard = PaymentPendingUi

/** The SBP QR state, under the name PayByQrContent gives it. */
typealias SbpQrState = PaymentFallbackUi

/**
 * isLoading is the same flag as loadingSbp, given another name.
 */
internal val PaymentFallbackUi.isLoading: Boolean get() = loadingSbp

/** A status's label. */
fun statusLabel(status: SubscriptionStatus): String = when (status) {
    // The when has no else branch, so a new SubscriptionStatus has to get a label here before the
    // code compiles.
    SubscriptionStatus.TRIAL -> "Пробный период"
    SubscriptionStatus.ACTIVE -> "Активна"
    SubscriptionStatus.GRACE -> "Льготный период"
    SubscriptionStatus.CANCELLED -> "Отменена"
    SubscriptionStatus.PAST_DUE -> "Просрочена"
    SubscriptionStatus.EXPIRED -> "Истекла"
}

/** The subscription tab of the settings screen; children see only that paying is for adults. */
@Composable
fun subscriptionTab(uiState: SettingsState, viewModel: SettingsViewModel) {
    // When canPay is false, the whole tab is one line of notice text. The subscription state is
    // never read in that case.
    if (!uiState.canPay) {
        Box(Modifier.fillMaxSize().padding(16.dp)) { Text("Продление подписки доступно взрослым") }
        return
    }
    subscriptionTab(uiState.subscription, viewModel)
}

@Composable
fun subscriptionTab(state: SubscriptionState?, viewModel: SettingsViewModel) {
    // A null subscription state draws nothing.
    val st = state ?: return
    // The full-screen spinner shows only on a first load, when nothing is cached yet. Once a
    // subscription is present, later reloads keep showing the content.
    if (st.loading && st.subscription == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        subscriptionContent(st, viewModel)
    }
}

@Composable
fun subscriptionContent(state: SubscriptionState, viewModel: SettingsViewModel) {
    // The context is captured here because SubscriptionActions, in the fallback card, needs it.
    val context = LocalContext.current
    val sub = state.subscription
    // The paywall flag lives only in this composable, through remember, so a configuration change
    // closes the paywall. SubscriptionContentLambda gets the MutableState itself, so it can open
    // the paywall.
    val showPaywall = remember { mutableStateOf(false) }
    // The expired banner depends only on subscriptionExpired. It can show even when sub is null.
    if (state.subscriptionExpired) {
        KlubochekCard {
            Text("Подписка истекла", modifier = Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.SemiBold)
        }
    }
    KlubochekCard {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Клубочек+", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // Without a subscription, the card holds only the title and whatever
            // SubscriptionContentLambda draws.
            if (sub != null) {
                Text("Статус: ${statusLabel(sub.status)}", style = MaterialTheme.typography.bodyMedium)
                sub.trialEndsAt?.let { Text("Пробный период до: ${formatTimestamp(it)}", style = MaterialTheme.typography.bodySmall) }
                sub.validUntil?.let { Text("Оплачено до: ${formatTimestamp(it)}", style = MaterialTheme.typography.bodySmall) }
                sub.daysLeft?.let { Text("Осталось дней: $it", style = MaterialTheme.typography.bodySmall) }
                sub.unpaidSince?.let { Text("Не оплачено с: ${formatTimestamp(it)}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error) }
                // Integer division drops the kopecks. For example, 29900 becomes 299 ₽, and 29950
                // also becomes 299 ₽.
                Text("Месяц: ${sub.priceMonthlyKopecks / 100} ₽ • Год: ${sub.priceYearlyKopecks / 100} ₽", style = MaterialTheme.typography.bodySmall)
            }
            SubscriptionContentLambda(sub, state, viewModel, showPaywall)
        }
    }
    // The pending payment card shows only while a payment is pending. The check button appears
    // only when there is a paymentId, and it is disabled while checkingPendingPayment is true. The
    // cancel button is always shown.
    state.pendingPayment?.let { pending ->
        KlubochekCard {
            Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(pending.message, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                SubscriptionContentColumn(pending, viewModel, state)
                pending.paymentId?.let { id ->
                    OutlinedButton(onClick = { viewModel.checkPayment(id) }, enabled = !state.checkingPendingPayment, modifier = Modifier.fillMaxWidth()) {
                        Text("Проверить оплату")
                    }
                }
                TextButton(onClick = { viewModel.cancelPendingPayment() }, modifier = Modifier.fillMaxWidth()) { Text("Отменить платёж") }
            }
        }
    }
    // This card shows only when paymentFallback is set. It replaces the payment page that did not
    // open.
    state.paymentFallback?.let { fallback ->
        KlubochekCard {
            Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Страница оплаты не открылась", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                SubscriptionBody(fallback)
                SubscriptionActions(viewModel, context, fallback)
            }
        }
    }
    // The auto-pay switch and the card details need a subscription. The payments card below is
    // drawn in every case.
    if (sub != null) {
        KlubochekCard { Column(Modifier.padding(8.dp)) { SubscriptionSwitchRow(sub, viewModel, state) } }
        KlubochekCard { Column(Modifier.padding(8.dp)) { SubscriptionCardContent(sub, viewModel, state) } }
    }
    KlubochekCard { Column(Modifier.padding(8.dp)) { SubscriptionPaymentsContent(state) } }

    if (showPaywall.value) {
        // Prices are turned from kopecks into whole rubles before they reach PlanPricing. Without
        // a subscription, PlanPricing.DEFAULT is used and the purchase window is null.
        val pricing = sub?.let {
            PlanPricing(it.priceMonthlyKopecks / 100, it.priceYearlyKopecks / 100, it.referralDiscountPercent, it.extraKopecksPerMonth / 100, it.baseMembers, it.memberCount, it.purchaseWindow)
        } ?: PlanPricing.DEFAULT
        planChooserDialog(pricing, sub?.purchaseWindow, onDismiss = { showPaywall.value = false }) { plan, amount ->
            showPaywall.value = false
            viewModel.purchasePlan(plan, amount)
        }
    }
    // Both dialogs depend only on flags in the state. Because their fields are remembered inside
    // them, each dialog starts empty every time it opens.
    if (state.showCancelDialog) cancelDialog(state, viewModel)
    if (state.showRefundDialog) refundDialog(sub, viewModel)
}

/** The paywall: monthly or yearly plan, each open only inside its purchase window. */
@Composable
fun planChooserDialog(pricing: PlanPricing, window: PurchaseWindow?, onDismiss: () -> Unit, onSelect: (SubscriptionPlan, Int) -> Unit) {
    // The agreement flag is remembered inside the dialog, so it is unticked again each time the
    // paywall opens.
    val context = LocalContext.current
    val agreed = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Клубочек+") },
        text = {
            PlanChooserContent(
                onSelectPlan = { months, _ ->
                    val plan = if (months == 12) SubscriptionPlan.YEARLY else SubscriptionPlan.MONTHLY
                    onSelect(plan, pricing.priceFor(plan))
                },
                monthlyTierPlanId = 1,
                monthlyEnabled = window?.monthly ?: true,
                yearlyTierPlanId = 12,
                yearlyEnabled = window?.yearly ?: true,
                planStats = pricing,
                context = context,
                agreedToTerms = agreed,
            )
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/** Cancelling the auto-renewal: the word ОТКАЗАТЬСЯ and the password or the e-mailed code. */
@Composable
fun cancelDialog(state: SubscriptionState, viewModel: SettingsViewModel) {
    // The three inputs are remembered inside the dialog, so they are lost when showCancelDialog
    // turns false.
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val confirmText = remember { mutableStateOf("") }
    // Dismissing the dialog calls closeSubscriptionEdit. The confirm slot gets the three
    // MutableStates themselves, so it reads what the fields hold when it is tapped.
    AlertDialog(
        onDismissRequest = { viewModel.closeSubscriptionEdit() },
        title = { Text("Отменить подписку?") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = confirmText.value, onValueChange = { confirmText.value = it }, label = { Text("Напишите ОТКАЗАТЬСЯ") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = password.value, onValueChange = { password.value = it }, label = { Text("Пароль") }, singleLine = true, visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
                // The third argument asks the view model to send a step-up code.
                StepUpCodeField(code.value, { code.value = it }, { viewModel.requestStepUpCode() })
            }
        },
        confirmButton = { Column { SubscriptionEditDialogContent(viewModel, state, password, code, confirmText) } },
    )
}

/** The refund: what comes back, and the request. */
@Composable
fun refundDialog(sub: Subscription?, viewModel: SettingsViewModel) {
    val first: MutableState<String> = remember { mutableStateOf("") }
    // The second state object is given both to RefundPreviewFields, with a cast to
    // MutableState<String>, and to ActionCallbacks. Both therefore use one shared value.
    val second: MutableState<Any?> = remember { mutableStateOf("") }
    val third = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val fields = remember(sub) { RefundPreviewFields(sub?.refund, first, second as MutableState<String>, third) }
    // Both dismissing the dialog and tapping Отмена call setEmailFlag(false). The ActionCallbacks
    // object is the confirm button's onClick, and it is remembered for each viewModel.
    AlertDialog(
        onDismissRequest = { viewModel.setEmailFlag(false) },
        title = { Text("Вернуть деньги?") },
        text = { fields.Content() },
        confirmButton = { TextButton(onClick = remember(viewModel) { ActionCallbacks(viewModel, first, second, 2) }) { Text("Вернуть") } },
        dismissButton = { TextButton(onClick = { viewModel.setEmailFlag(false) }) { Text("Отмена") } },
    )
}
