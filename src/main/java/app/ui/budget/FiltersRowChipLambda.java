/*
 * Renders the label of a budget-scope filter chip. The scope's ordinal picks one of three fixed
 * texts ("Все" All, "Семья" Family, "Личное" Personal), and the selected flag picks the text
 * color. The text uses the theme's labelLarge style, 12 dp horizontal and 6 dp vertical padding,
 * and one line with an ellipsis.
 */
package app.ui.budget;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import base.NoMatchingCaseException;
import base.UnitValue;
import app.functions.TwoArgFunction;

/**
 * Подпись чипа области бюджета в строке фильтров.
 */
public final class FiltersRowChipLambda implements TwoArgFunction {
    /**
     * Read through ordinal(), so the label follows the order of BudgetScope's constants, not their
     * names. Reordering the constants swaps the texts.
     */
    public final BudgetScope filter;
    public final boolean selected;

    public FiltersRowChipLambda(BudgetScope budgetScope, boolean selected) {
        this.filter = budgetScope;
        this.selected = selected;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Inverted form of the usual skip check: the body runs unless the low two bits of the
        // flags are 2 and the composer can skip, in which case the else branch skips the group.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144462740, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.FiltersRow.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:587)");
            }
            int ordinal = this.filter.ordinal();
            String label;
            if (ordinal == 0) {
                label = "Все";
            } else if (ordinal == 1) {
                label = "Семья";
            } else if (ordinal == 2) {
                label = "Личное";
            } else {
                // An ordinal above 2, such as a fourth BudgetScope constant, throws
                // NoMatchingCaseException instead of drawing a blank chip.
                throw new NoMatchingCaseException(0);
            }
            TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
            long onPrimaryContainer_0d7_KjU;
            if (this.selected) {
                // The two color branches open replace groups with different keys, so flipping
                // selected swaps one group for the other. The single endReplaceGroup below closes
                // whichever group was opened, so both branches must stay balanced with it.
                composer.startReplaceGroup(1883482713);
                onPrimaryContainer_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU();
            } else {
                composer.startReplaceGroup(1883484311);
                onPrimaryContainer_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            }
            composer.endReplaceGroup();
            TextKt.Text__4IGK_g(label, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6)), onPrimaryContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, labelLarge, composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
