package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import ru.drabetra.klubochek.data.models.AssetExpense;

/** Title text of the expense context menu. */
public final class ExpenseTitleText implements kotlin.jvm.functions.Function2 {
    @Override public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Low bits equal to 2 mean nothing changed and no run is forced, so the group is skipped
        // if the composer permits.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active; the key and source string just label
                // that section.
                ComposerKt.traceEventStart(215729464, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ExpenseContextMenu.<anonymous> (AssetsScreen.kt:1126)");
            }
            // The title shows on up to two lines, ending in an ellipsis when longer.
            TextKt.Text__4IGK_g(this.expense.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ExpenseTitleText(AssetExpense assetExpense) {
        this.expense = assetExpense;
    }

    public final AssetExpense expense;
}
