/*
 * Renders one fixed label for the goal edit or progress dialog, picked by the index given at
 * construction. Seven static instances cover indices 0 to 6. Indices 0 to 3 are the edit-dialog
 * title, description, amount and unit captions, 4 and 5 emit nothing but trace events, and 6 shows
 * the progress amount caption. Each branch follows the same pattern: skip when the changed flags
 * report no change and the composer can skip, and otherwise draw between optional trace start and
 * end calls.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose text labels for the goal edit and progress dialogs. */
public final class GoalDialogLambdas implements Function2 {
    /**
     * Selects the branch in invoke; any value above 5 falls to the default branch.
     */
    public final int index;

    /**
     * Public, so other indices can be built, but only 0 to 5 have a branch of their own.
     */
    public GoalDialogLambdas(int index) { this.index = index; }

    /**
     * Wrapped by GoalComposableLambdas.titleLabelLambda, whose key matches the trace key in case
     * 0.
     */
    public static final GoalDialogLambdas titleLabel = new GoalDialogLambdas(0);
    public static final GoalDialogLambdas descriptionLabel = new GoalDialogLambdas(1);
    public static final GoalDialogLambdas amountLabel = new GoalDialogLambdas(2);
    /**
     * Wrapped by unitLabelLambda; the separate optional-unit caption comes from UnitLabelLambda
     * instead.
     */
    public static final GoalDialogLambdas unitLabel = new GoalDialogLambdas(3);

    /** Progress dialog label lambdas (ComposableSingletons$GoalProgressDialogKt). */
    public static final GoalDialogLambdas progressPlaceholder = new GoalDialogLambdas(4);
    /**
     * Like progressPlaceholder, this draws nothing; only trace events are recorded when tracing is
     * on.
     */
    public static final GoalDialogLambdas progressTitlePlaceholder = new GoalDialogLambdas(5);
    /**
     * Index 6 has no case label of its own and reaches the default branch.
     */
    public static final GoalDialogLambdas progressAmountLabel = new GoalDialogLambdas(6);

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int i = ((Number) arg2).intValue();
        // Each case calls traceEventEnd only under the same isTraceInProgress check as its
        // traceEventStart, keeping the two events paired.
        switch (this.index) {
            case 0:
                // Low bits equal to 2 mean neither forced nor changed, so a skipping composer
                // jumps straight to the end of the group. The caption is passed with maxLines 1.
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-323218675, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalEditDialogKt.lambda-1.<anonymous> (GoalEditDialog.kt:157)"); TextKt.Text__4IGK_g("Название", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            case 1:
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1547653700, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalEditDialogKt.lambda-2.<anonymous> (GoalEditDialog.kt:171)"); TextKt.Text__4IGK_g("Описание (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            case 2:
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(482686469, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalEditDialogKt.lambda-3.<anonymous> (GoalEditDialog.kt:189)"); TextKt.Text__4IGK_g("Сумма цели, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            case 3:
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1710375205, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalEditDialogKt.lambda-5.<anonymous> (GoalEditDialog.kt:209)"); TextKt.Text__4IGK_g("шт / раз / км", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            case 4:
                // Empty body: when tracing, it records a start and an end event and draws nothing.
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-635017412, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalProgressDialogKt.lambda-1.<anonymous> (GoalProgressDialog.kt:114)"); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            case 5:
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1133803109, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalProgressDialogKt.lambda-3.<anonymous> (GoalProgressDialog.kt:133)"); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
            default:
                // Catches index 6 and anything above it, so an unexpected index still shows the
                // amount caption rather than failing.
                if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(2120275176, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalProgressDialogKt.lambda-5.<anonymous> (GoalProgressDialog.kt:158)"); TextKt.Text__4IGK_g("Сумма, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
                    break;
        }
        return Unit.INSTANCE;
    }
}
