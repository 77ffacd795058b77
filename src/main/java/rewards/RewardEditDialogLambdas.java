/*
 * Supplies the fixed text labels of the reward edit dialog through three shared instances that
 * differ only by index. Index 0 draws "Название" (name), 1 draws "Стоимость, RP" (cost in RP), and
 * every other index draws the range hint "1–10 000 RP". RewardEditDialogSingletons wraps each
 * instance under the same key it traces here, so a key changed in one place must also change in
 * the other.
 */
package rewards;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class RewardEditDialogLambdas implements TwoArgFunction {
    /**
     * Set once per instance, so each instance always draws the same text.
     */
    public final int index;
    public static final RewardEditDialogLambdas instanceNameLabel = new RewardEditDialogLambdas(0);
    public static final RewardEditDialogLambdas instanceCostLabel = new RewardEditDialogLambdas(1);
    public static final RewardEditDialogLambdas instanceCostRangeLabel = new RewardEditDialogLambdas(2);

    public RewardEditDialogLambdas(int i) {
        this.index = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Every branch uses the same skip rule. It draws only when the low two changed bits are
        // not 2 or the composer is not skipping; otherwise it calls skipToGroupEnd so the previous
        // text stays.
        switch (this.index) {
            case 0:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1200358736, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardEditDialogKt.lambda-1.<anonymous> (RewardEditDialog.kt:89)");
                    }
                    // The label is a single line with soft wrap off.
                    TextKt.Text__4IGK_g("Название", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1223736185, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardEditDialogKt.lambda-2.<anonymous> (RewardEditDialog.kt:136)");
                    }
                    TextKt.Text__4IGK_g("Стоимость, RP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1720186796, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardEditDialogKt.lambda-3.<anonymous> (RewardEditDialog.kt:145)");
                    }
                    // This hint matches the bounds RewardSubmitAction enforces on save, which
                    // rejects a cost below 1 or above 10000 with an error message.
                    TextKt.Text__4IGK_g("1–10 000 RP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
