/*
 * Composable lambda for the body text of a transaction confirmation dialog. It picks one of three
 * message templates from the two flags captured at construction. Each template is given either the
 * captured transaction's category or its amount.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.text.DecimalFormat;

import app.format.MoneyFormat;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.Transaction;

public final class TransactionRowMessage implements TwoArgFunction {
    public final boolean stopRepeats;
    /**
     * Must not be null: every branch of invoke reads its category or amountRub.
     */
    public final Transaction transaction;
    public final boolean deleteSingle;

    public TransactionRowMessage(boolean stopRepeats, Transaction transaction, boolean deleteSingle) {
        this.stopRepeats = stopRepeats;
        this.transaction = transaction;
        this.deleteSingle = deleteSingle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2099808662, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:858)");
        }
        boolean z = this.stopRepeats;
        Transaction transaction = this.transaction;
        String message;
        // stopRepeats is checked first, so it wins even when deleteSingle is also true. The text
        // says new occurrences of the payment will not be created, while existing records stay in
        // history.
        if (z) {
            message = "Новые вхождения платежа «" + transaction.getCategory() + "» создаваться не будут; уже созданные записи останутся в истории.";
        } else if (this.deleteSingle) {
            message = "Удалится только это вхождение «" + transaction.getCategory() + "» — остальные повторы не пострадают.";
        } else {
            // Plain deletion: the amount is formatted by MoneyFormat.formatRubles, and the text
            // warns that the action cannot be undone.
            DecimalFormat decimalFormat = MoneyFormat.decimalFormat;
            message = "Транзакция на " + MoneyFormat.formatRubles(transaction.getAmountRub()) + " будет удалена. Действие нельзя отменить.";
        }
        // Passes 0 for overflow and maxLines instead of the Ellipsis and 1 used by the label
        // lambdas.
        TextKt.Text__4IGK_g(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
