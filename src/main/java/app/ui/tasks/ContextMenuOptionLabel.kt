/*
 * Draws one context-menu row: an icon, a spacer and a single-line label that takes the remaining
 * width, with the icon and the text both coloured by tint. The composer calls invoke as the
 * RowScope content lambda and passes its changed flags. When those flags show nothing changed and
 * the composer is skipping, the whole group is skipped. Otherwise a full-width, vertically centred
 * row node is opened, its three children are added in order, and the node is closed before tracing
 * ends.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import uiutil.LayoutNodeHelpers

/**
 * The three values fully define the row; tint is a packed colour value used for both the icon and
 * the label, so changing it recolours both.
 */
class ContextMenuOptionLabel(
    val icon: ImageVector,
    val tint: Long,
    val label: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps two flag bits, and a result of exactly 16 means the parameters
        // are unchanged (changed = 16 gives 16, changed = 17 gives 17); only then, and only while
        // the composer is skipping, is the earlier output reused.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    147206726,
                    changed,
                    -1,
                    "com.example.app.ui.screens.tasks.ContextMenuOption.<anonymous> (TasksScreen.kt:1239)"
                )
            }
            val modifier = Modifier.Companion

            val fillModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
            val rowLayout = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                Alignment.Companion.CenterVertically,
                composer,
                48
            )
            val key = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, fillModifier)
            val composeNodeCompanion = ComposeUiNode.Companion
            val constructor = composeNodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // The row node is created only while the composer is inserting and reused otherwise;
            // every start here must be matched by the endNode below, or the node tree gets out of
            // step.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val newComposer = Updater.constructor_impl(composer)
            val setKeyHash = LayoutNodeHelpers.setPolicyAndLocals(
                composeNodeCompanion,
                newComposer,
                rowLayout,
                newComposer,
                localMap
            )
            // The key hash is passed on only for a new node or when the remembered value differs
            // from it, so an unchanged node is not updated again.
            if (newComposer.inserting || newComposer.rememberedValue() != key) {
                LayoutNodeHelpers.applyKeyHash(key, newComposer, key, setKeyHash)
            }
            Updater.set_impl_2(newComposer, materialized, composeNodeCompanion.SetModifier)
            val rowScope = RowScopeInstance.INSTANCE

            val iconModifier = SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(20.0f))
            // A null content description makes the icon decorative.
            IconKt.Icon_ww6aTOc(icon, null, iconModifier, tint, composer, 432, 0)

            LayoutNodeHelpers.spacer(12, modifier, composer, 6)

            // Weight 1 gives the label all the width left after the icon and spacer; with one
            // line, no soft wrap and ellipsis overflow, a long label is cut off with an ellipsis
            // instead of widening the row.
            val textModifier = RowScope.`weight$default`(rowScope, modifier, 1.0f, false, 2, null)
            val ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8()
            TextKt.Text__4IGK_g(
                label,
                textModifier,
                tint,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                ellipsis,
                false,
                1,
                0,
                null,
                null,
                composer,
                0,
                3120,
                120824
            )
            // Closes the row after all three children have been added.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
