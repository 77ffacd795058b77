/*
 * Renders the Compose dialogs that create or edit an investment and that record an operation on
 * one. Each dialog copies its starting form from the passed state into local remembered state. It
 * replaces that copy through immutable copy calls on every input change and hands the whole form
 * to onSave when the user presses save. A saving flag disables the save button after a press. A
 * SideEffect clears it only once the caller supplies an error, so failures must come back through
 * the state's error for the button to work again. TypeSpecificFields picks the extra inputs from
 * the form's type name, and every date input goes through DateField's character filter.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import app.model2.InvestmentEventType
import app.model2.InvestmentType
import app.model2.Metal

/**
 * Types counted in units. The operation dialog offers a quantity field and a per-unit revaluation
 * label only for investments whose parsed type is in this set, so DEPOSIT and SAVINGS fall through
 * to plain amounts.
 */
private val tradableTypes =
    setOf(
        InvestmentType.BOND,
        InvestmentType.STOCK,
        InvestmentType.FUND,
        InvestmentType.METAL,
        InvestmentType.CURRENCY,
        InvestmentType.CRYPTO,
    )

/**
 * Editor for creating ([CreateState]) or editing ([EditState]) an investment.
 */
@Composable
fun InvestmentEditDialog(
    state: InvestmentEditState,
    onSave: (InvestmentForm) -> Unit,
    onDismiss: () -> Unit,
) {
    // With no dialog requested nothing below is composed, so the remembered form and saving flag
    // leave composition and start fresh when a dialog next opens.
    if (state is IdleEditorState) return

    // Edit mode changes the title and hides both the type picker and the initial amount field.
    val isEdit = state is EditState
    val initialForm =
        when (state) {
            is CreateState -> state.form
            is EditState -> state.form
            IdleEditorState -> InvestmentForm()
        }
    val error =
        when (state) {
            is CreateState -> state.error
            is EditState -> state.error
            IdleEditorState -> null
        }
    // The key ties the remembered form to one dialog instance. A create dialog for another type,
    // or an edit of another investment id (for example "edit:42" after "edit:7"), discards local
    // edits and reloads initialForm.
    val key =
        when (state) {
            is CreateState -> "create:${state.type}"
            is EditState -> "edit:${state.investment.id}"
            IdleEditorState -> "hidden"
        }
    // initialForm is read only on the first composition for a given key. Later changes to
    // state.form under the same key do not overwrite what the user typed.
    var form by remember(key) { mutableStateOf(initialForm) }
    // This flag is unkeyed. It is set by the save button and cleared only by the error side effect
    // below or by leaving composition through the idle return.
    var saving by remember { mutableStateOf(false) }
    // A reported error ends the pending save so the user can retry.
    SideEffect { if (error != null) saving = false }
    // The title field flags itself as an error whenever it is blank, but shows the required-field
    // hint only after the caller has reported an error. The type dropdown stores the enum name,
    // not the label, in form.type, which is the string TypeSpecificFields matches against.
    EditDialogScaffold(
        onDismiss = onDismiss,
        title = if (isEdit) "Изменить инструмент" else "Новый инструмент",
        form = {
            AppTextField(
                value = form.title,
                onValueChange = { form = form.copy(title = it) },
                label = "Название",
                showError = form.title.isBlank(),
                supportingText = "Обязательное поле".takeIf { form.title.isBlank() && error != null },
            )
            if (!isEdit) {
                // A new instrument starts as a deposit; its type picks the fields below.
                AppDropdownField(
                    value = form.type,
                    onValueChange = { form = form.copy(type = it) },
                    label = "Тип",
                    options = InvestmentType.values().map { it.label() to it.name },
                )
            }
            if (!isEdit) {
                // Only a new instrument offers this field. When editing, form.initialAmount passes
                // to onSave exactly as it came in the state's form.
                AppMoneyField(
                    value = form.initialAmount,
                    onValueChange = { form = form.copy(initialAmount = it) },
                    label = "Начальная сумма, ₽",
                )
            }
            AppMoneyField(
                value = form.currentValue,
                onValueChange = { form = form.copy(currentValue = it) },
                label = "Текущая оценка, ₽",
            )
            TypeSpecificFields(form = form, onValueChange = { form = it })
        },
        actions = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
            Button(
                onClick = {
                    saving = true
                    onSave(form)
                },
                enabled = !saving,
            ) { Text("Сохранить") }
        },
    )
}

/**
 * Form for adding an operation to an investment.
 */
@Composable
internal fun InvestmentEventEditDialog(
    state: ShownState,
    onSave: (EventForm) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keying by investment id reloads state.form when the dialog opens for another investment.
    // Recompositions for the same investment keep the user's input.
    val investment = state.investment
    var form by remember(investment.id) { mutableStateOf(state.form) }
    var saving by remember { mutableStateOf(false) }
    // Taken straight from the state. It is shown under the fields and also drives the side effect
    // that re-enables save.
    val error = state.error
    // A reported error ends the pending save so the user can retry.
    SideEffect { if (error != null) saving = false }
    // parseType is called on the investment, and its result is checked against tradableTypes.
    val isTradable = investment.parseType() in tradableTypes
    // valueOf throws for a blank or unknown name, and runCatching turns that into null. With null,
    // no chip is selected, the quantity field stays hidden and the amount label falls back to the
    // generic operation sum until a chip is picked.
    val eventType = runCatching { InvestmentEventType.valueOf(form.type) }.getOrNull()
    // Tradable instruments track a quantity for top-ups and withdrawals.
    val showQuantity =
        isTradable && (eventType == InvestmentEventType.TOPUP || eventType == InvestmentEventType.WITHDRAW)
    // Worked cases: a METAL investment with REVALUE selected gets the new price-per-gram label. A
    // DEPOSIT with REVALUE gets the new current-valuation label. Any TOPUP or WITHDRAW, or no
    // valid type, gets the operation-sum label.
    val amountLabel =
        if (eventType == InvestmentEventType.REVALUE && isTradable) {
            val unitPrice =
                when (investment.parseType()) {
                    InvestmentType.BOND -> "цена штуки"
                    InvestmentType.STOCK -> "цена акции"
                    InvestmentType.FUND -> "цена пая"
                    InvestmentType.METAL -> "цена за грамм"
                    // Because the branch only runs when isTradable holds, CRYPTO is the one
                    // tradable type that reaches else and gets the generic unit-price wording.
                    InvestmentType.CURRENCY -> "курс"
                    else -> "цена единицы"
                }
            "Новая $unitPrice, ₽"
        } else if (eventType == InvestmentEventType.REVALUE) {
            "Новая текущая оценка, ₽"
        } else {
            "Сумма операции, ₽"
        }
    // Save needs a non-blank quantity only while the quantity field is visible. For example, a
    // TOPUP on a stock with an empty quantity keeps the button disabled, while a REVALUE on the
    // same stock does not.
    EditDialogScaffold(
        onDismiss = onDismiss,
        title = "Новая операция",
        form = {
            MutedText(investment.title)
            Row {
                // Each chip writes the enum name into form.type, the same string parsed by valueOf
                // above, so chip selection round-trips through the form.
                AppFilterChip(
                    text = "Добавить",
                    selected = eventType == InvestmentEventType.TOPUP,
                    onClick = { form = form.copy(type = InvestmentEventType.TOPUP.name) },
                )
                AppFilterChip(
                    text = "Забрать",
                    selected = eventType == InvestmentEventType.WITHDRAW,
                    onClick = { form = form.copy(type = InvestmentEventType.WITHDRAW.name) },
                )
                AppFilterChip(
                    text = "Пересчитать",
                    selected = eventType == InvestmentEventType.REVALUE,
                    onClick = { form = form.copy(type = InvestmentEventType.REVALUE.name) },
                )
            }
            AppMoneyField(
                value = form.amount,
                onValueChange = { form = form.copy(amount = it) },
                label = amountLabel,
            )
            if (showQuantity) {
                // form.quantity is not cleared when this field hides. A quantity typed under TOPUP
                // still reaches onSave after switching to REVALUE.
                AppTextField(
                    value = form.quantity,
                    onValueChange = { form = form.copy(quantity = it) },
                    label = "Количество",
                )
            }
            DateField(
                value = form.occurredAt,
                onValueChange = { form = form.copy(occurredAt = it) },
                label = "Дата",
            )
            if (error != null) {
                // This dialog shows the caller's error text itself. The investment editor only
                // uses its error to reveal the title hint.
                ErrorText(error)
            }
        },
        actions = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
            Button(
                onClick = {
                    saving = true
                    onSave(form)
                },
                enabled = !saving && (!showQuantity || form.quantity.isNotBlank()),
            ) { Text("Сохранить") }
        },
    )
}

/**
 * Draws the inputs that depend on the form's type. Every change goes back through onValueChange as
 * a full form copy, so the caller's remembered form is the single holder of edits. Several types
 * reuse the same form fields with different meanings: interestRate is a deposit rate or a coupon
 * rate, and price is a purchase price, a price per gram or an exchange rate.
 */
@Composable
private fun TypeSpecificFields(
    form: InvestmentForm,
    onValueChange: (InvestmentForm) -> Unit,
) {
    // Matching by name with firstOrNull yields null instead of throwing for a blank or unknown
    // type. That null lands in the else branch and shows no extra fields.
    val type = InvestmentType.values().firstOrNull { it.name == form.type }
    when (type) {
        // Deposits and savings share the rate field and the insurance switch. Only deposits add a
        // term date, a payout schedule and capitalization.
        InvestmentType.DEPOSIT, InvestmentType.SAVINGS -> {
            OutlinedTextField(
                value = form.interestRate,
                onValueChange = { onValueChange(form.copy(interestRate = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Ставка, %") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            if (type == InvestmentType.DEPOSIT) {
                DateField(
                    value = form.maturityAt,
                    onValueChange = { onValueChange(form.copy(maturityAt = it)) },
                    label = "Срок вклада",
                )
                // The stored value is the option's code string, such as MONTHLY, not the shown
                // label.
                AppDropdownField(
                    value = form.interestPayout,
                    onValueChange = { onValueChange(form.copy(interestPayout = it)) },
                    label = "Выплата процентов",
                    options =
                        listOf(
                            "Не выбрано" to "",
                            "Ежемесячно" to "MONTHLY",
                            "Ежеквартально" to "QUARTERLY",
                            "Ежегодно" to "YEARLY",
                            "В конце срока" to "END",
                        ),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label take the leftover width and ellipsize on one line,
                    // so the switch keeps its full size.
                    Text(
                        text = "Капитализация",
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Switch(
                        checked = form.capitalization,
                        onCheckedChange = { onValueChange(form.copy(capitalization = it)) },
                    )
                }
            }
            // Shown for both deposits and savings, outside the deposit-only block.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Застрахован АСВ",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Switch(
                    checked = form.insured,
                    onCheckedChange = { onValueChange(form.copy(insured = it)) },
                )
            }
        }
        // Bonds store their coupon rate in interestRate and their redemption date in maturityAt,
        // the same fields deposits use for rate and term.
        InvestmentType.BOND -> {
            OutlinedTextField(
                value = form.quantity,
                onValueChange = { onValueChange(form.copy(quantity = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = form.price,
                onValueChange = { onValueChange(form.copy(price = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена покупки, ₽") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = form.interestRate,
                onValueChange = { onValueChange(form.copy(interestRate = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Купонная ставка, %") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            DateField(
                value = form.maturityAt,
                onValueChange = { onValueChange(form.copy(maturityAt = it)) },
                label = "Погашение",
            )
            DateField(
                value = form.nextCouponAt,
                onValueChange = { onValueChange(form.copy(nextCouponAt = it)) },
                label = "Следующий купон",
            )
            OutlinedTextField(
                value = form.isin,
                onValueChange = { onValueChange(form.copy(isin = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("ISIN") },
                singleLine = true,
            )
        }
        // Stocks and funds share one set of inputs, unlike bonds, which add coupon and date
        // fields.
        InvestmentType.STOCK, InvestmentType.FUND -> {
            OutlinedTextField(
                value = form.quantity,
                onValueChange = { onValueChange(form.copy(quantity = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = form.price,
                onValueChange = { onValueChange(form.copy(price = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена покупки, ₽") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            // Uppercased on every change, so typing "abc" stores "ABC".
            OutlinedTextField(
                value = form.ticker,
                onValueChange = { onValueChange(form.copy(ticker = it.uppercase())) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Тикер") },
                singleLine = true,
            )
            OutlinedTextField(
                value = form.isin,
                onValueChange = { onValueChange(form.copy(isin = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("ISIN") },
                singleLine = true,
            )
        }
        InvestmentType.METAL -> {
            // Stores the enum name while showing each metal's displayName.
            AppDropdownField(
                value = form.metal,
                onValueChange = { onValueChange(form.copy(metal = it)) },
                label = "Металл",
                options = Metal.values().map { it.displayName to it.name },
            )
            // For metals the quantity is in grams, which matches the per-gram price below and the
            // per-gram revaluation label in the operation dialog.
            OutlinedTextField(
                value = form.quantity,
                onValueChange = { onValueChange(form.copy(quantity = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество, г") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = form.price,
                onValueChange = { onValueChange(form.copy(price = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена за грамм, ₽") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
        InvestmentType.CURRENCY -> {
            // The currency comes from a fixed list of six codes.
            AppDropdownField(
                value = form.currency,
                onValueChange = { onValueChange(form.copy(currency = it)) },
                label = "Валюта",
                options = listOf("USD", "EUR", "CNY", "GBP", "CHF", "JPY"),
            )
            OutlinedTextField(
                value = form.quantity,
                onValueChange = { onValueChange(form.copy(quantity = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            // For currency holdings the price field holds the purchase exchange rate in rubles.
            OutlinedTextField(
                value = form.price,
                onValueChange = { onValueChange(form.copy(price = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Курс покупки, ₽") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
        // Crypto reuses the ticker uppercasing, but its ticker comes before quantity and it has no
        // ISIN field.
        InvestmentType.CRYPTO -> {
            OutlinedTextField(
                value = form.ticker,
                onValueChange = { onValueChange(form.copy(ticker = it.uppercase())) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Тикер") },
                singleLine = true,
            )
            OutlinedTextField(
                value = form.quantity,
                onValueChange = { onValueChange(form.copy(quantity = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Количество") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = form.price,
                onValueChange = { onValueChange(form.copy(price = it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Цена покупки, ₽") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
        else -> Unit
    }
}

/**
 * A date input that drops every character other than digits and '-'. For example, typing "12/3"
 * stores "123". It checks neither length nor format, and the placeholder only hints at the
 * year-month-day order. The numeric keyboard is requested, but pasted text still goes through the
 * same filter.
 */
@Composable
internal fun DateField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        // Keeps only digits and dashes of the date.
        onValueChange = { onValueChange(it.filter { ch -> ch.isDigit() || ch == '-' }) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text("ГГГГ-ММ-ДД") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
