package menu

// The meal dialog's labels and icons under the names its body, action row and chef menu read them:
// the bodies the tree holds (ComposableSingletons' lambdas and the label vals of this package).

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object MealEditDialogSlots {
    val dishLabel: @Composable () -> Unit = { DrawMenuBody(ComposableSingletons.dishLabelContent) }
    val noteLabel: @Composable () -> Unit = { DrawMenuBody(ComposableSingletons.sauceLabelContent) }
    val backIcon: @Composable () -> Unit = { DrawMenuBody(ComposableSingletons.deleteErrorIconContent) }
    val cancelText: @Composable RowScope.() -> Unit = CancelButtonLambda
    val confirmText: @Composable RowScope.() -> Unit = SaveButtonLambda
    val noneItemText: @Composable () -> Unit = { DrawMenuBody(ComposableSingletons.noCookLabelContent) }
}
