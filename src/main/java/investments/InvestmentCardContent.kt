/*
 * Draws the body of one investment card in Jetpack Compose, as a callable that takes the Composer
 * and the changed flags. Control runs top to bottom through a single column: a clickable header
 * with icon, title and status badge, an optional details line, a row of three amount columns with
 * profit, type-specific lines, notes, an event journal and, while enabled, an action button. Each
 * layout node is opened with startReusableNode and closed with endNode in strict nesting order.
 * Each conditional block sits in its own replace group, so moving or removing a block means moving
 * its matching end call too.
 */
package investments

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.contextmenu.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import app.format.MoneyFormat
import helpers.ComposeHelpers
import lambdas.CallbackLambda

import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent

/**
 * Holds the card's inputs. enabled gates the header click, is passed to every event row and
 * decides whether the action button is drawn. onEventClick receives the event of the tapped
 * journal row.
 */
class InvestmentCardContent(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val investment: Investment,
    val onActionClick: () -> Unit,
    val onEventClick: (InvestmentEvent) -> Unit
) : (Any?, Any?) -> Any? {
    /**
     * Composes the card. p1 must be the Composer and p2 the changed-flags integer; any other types
     * fail the casts with ClassCastException. The method always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // When the low two bits of the flags equal 2, the caller reports no changed input. If the
        // composer also allows skipping, the content emitted earlier is kept and nothing below
        // runs.
        if ((intValue and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The trace starts only while tracing is in progress, and the closing call at the end
            // must stay paired with it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1936817453,
                    intValue,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.investments.InvestmentCard.<anonymous> (InvestmentsScreen.kt:439)"
                )
            }
            // Outer column of the card
            val companion = Modifier.Companion_2
            val fillWidthModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val arrangement = Arrangement
            // Children of the outer column are separated by 6 dp, so skipped blocks (no details,
            // no notes, no events) leave no extra gap.
            val arrangementSpacedBy = arrangement.spacedBy_0680j_4(Dp.constructor_impl(6f))
            val topStart = Alignment.Companion_2.getStart()
            val columnPolicy = ColumnKt.columnMeasurePolicy(arrangementSpacedBy, topStart, composer, 6)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, fillWidthModifier)
            val constructor = ComposeUiNode.Companion_2.getConstructor()
            // Emitting a node without an applier is invalid. The same guard comes before each of
            // the seven nodes below.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition the node is created; on recomposition the node already at this
            // position is reused. For that reason the order of nodes must not change between
            // passes.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.constructor_impl(composer)
            val setKeyHash = ComposeHelpers.applyPolicyAndLocals(ComposeUiNode.Companion_2, columnComposer, columnPolicy, columnComposer, currentCompositionLocalMap)
            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids a redundant write on every recomposition.
            if (columnComposer.getInserting() || columnComposer.rememberedValue() != currentCompositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
            }
            // The materialized modifier is set after the measure policy and locals, finishing this
            // node's setup before its children are emitted.
            Updater.set_impl_2(columnComposer, modifierMaterializeModifier, ComposeUiNode.Companion_2.getSetModifier())
            val columnScopeInstance = ColumnScopeInstance
            // Clickable header row: icon and title on the left, status badge on the right
            val fillWidthModifier2 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            // The header is raised to the minimum interactive size before it becomes clickable, so
            // the tap target stays usable even with a short title. Clicks only take effect while
            // enabled is true.
            val modifierMinimumInteractiveComponentSize = InteractiveComponentSizeKt.minimumInteractiveComponentSize(fillWidthModifier2)
            val enabled = this.enabled
            val onClick = this.onClick
            val clickableModifier = ClickableKt.`combinedClickable_cJG_KMw$default`(modifierMinimumInteractiveComponentSize, enabled, null, null, null, onClick, null, onClick, 46, null)
            val centerVertically = Alignment.Companion_2.getCenterVertically()
            // SpaceBetween pushes the title block to the start and the badge to the end of the
            // header.
            val headerPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), centerVertically, composer, 54)
            val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, clickableModifier)
            val constructor2 = ComposeUiNode.Companion_2.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val headerComposer = Updater.constructor_impl(composer)
            val setHeaderKeyHash = ComposeHelpers.applyPolicyAndLocals(ComposeUiNode.Companion_2, headerComposer, headerPolicy, headerComposer, currentCompositionLocalMap2)
            if (headerComposer.getInserting() || headerComposer.rememberedValue() != currentCompositeKeyHash2) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash2, headerComposer, currentCompositeKeyHash2, setHeaderKeyHash)
            }
            Updater.set_impl_2(headerComposer, modifierMaterializeModifier2, ComposeUiNode.Companion_2.getSetModifier())
            val rowScopeInstance = RowScopeInstance
            // Weight 1 lets the title block take all the width left after the spacer and the
            // badge.
            val weightModifier = RowScope.`weight$default`(rowScopeInstance, companion, 1.0f, false, 2, null)
            val centerVertically2 = Alignment.Companion_2.getCenterVertically()
            // The same 8 dp value feeds the title row and the spacer before the badge.
            val spacing = 8f
            val titlePolicy = a_2.l(spacing, arrangement, centerVertically2, composer, 54)
            val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, weightModifier)
            val constructor3 = ComposeUiNode.Companion_2.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val titleComposer = Updater.constructor_impl(composer)
            val setTitleKeyHash = ComposeHelpers.applyPolicyAndLocals(ComposeUiNode.Companion_2, titleComposer, titlePolicy, titleComposer, currentCompositionLocalMap3)
            if (titleComposer.getInserting() || titleComposer.rememberedValue() != currentCompositeKeyHash3) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash3, titleComposer, currentCompositeKeyHash3, setTitleKeyHash)
            }
            Updater.set_impl_2(titleComposer, modifierMaterializeModifier3, ComposeUiNode.Companion_2.getSetModifier())
            val investment = this.investment
            // parseType may return null, and both the icon and the badge label fall back when it
            // does.
            val investmentType = investment.parseType()
            val type = investment.type
            // A type that parseType recognises supplies its own icon. An unrecognised type equal
            // to OTHER gets the fixed icon string, and any other unrecognised type shows an empty
            // string.
            val icon = if (investmentType != null) investmentType.icon else if (type == "OTHER") "\ud83d\udce6" else ""
            TextKt.Text__4IGK_g(icon, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge(), composer, 0, 0, 65534)
            // The title takes the remaining row width and is limited to one line ending in an
            // ellipsis, so a long title is cut short instead of squeezing the icon.
            TextKt.Text__4IGK_g(investment.title, RowScope.`weight$default`(rowScopeInstance, companion, 1.0f, false, 2, null), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium(), composer, 196608, 3120, 55260)
            // This closes the title row; the endNode after the badge closes the header row.
            composer.endNode()
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(spacing)), composer, 6)
            // Each branch uses its own replace-group key, so switching between active and archived
            // replaces the badge group cleanly.
            if (investment.isActive()) {
                composer.startReplaceGroup(-205706689)
                val investmentType2 = investment.parseType()
                // The label falls back the same way as the icon: the recognised type's label
                // first, then the fixed "Прочее" for OTHER, otherwise the raw type string. For
                // example, an unrecognised type BOND shows "BOND".
                val label = if (investmentType2 != null) investmentType2.label else if (type == "OTHER") "Прочее" else type
                pillBadge(label, false, composer, 0, 2)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-205797333)
                // Archived investments show the fixed "В архиве" badge whatever their type.
                pillBadge("В архиве", true, composer, 54, 0)
                composer.endReplaceGroup()
            }
            composer.endNode()
            // Institution and account number, skipping blank values
            val details = buildList {
                val institution = investment.institution
                if (institution != null) {
                    if (!institution.isBlank()) {
                        add(institution)
                    }
                }
                val accountNumber = investment.accountNumber
                if (accountNumber != null) {
                    if (!accountNumber.isBlank()) {
                        add("№" + accountNumber)
                    }
                }
            }
            // The group is opened even when nothing is drawn, which keeps the slot structure the
            // same in both cases.
            composer.startReplaceGroup(63144031)
            if (!details.isEmpty()) {
                TextKt.Text__4IGK_g(details.joinToString(" · "), null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodySmall(), composer, 0, 3120, 55290)
            }
            composer.endReplaceGroup()
            // Both amounts are nullable, and each one is formatted separately.
            val invested = investment.invested
            // A null amount shows an em dash, and formatRubles is not called for it.
            val investedText = (if (invested != null) MoneyFormat.formatRubles(invested) else null) ?: "—"
            val value = investment.value
            val valueText = (if (value != null) MoneyFormat.formatRubles(value) else null) ?: "—"
            // A profit figure is shown only when both amounts are known. Profit itself is computed
            // with nulls taken as 0.0, and that result is ignored for display when hasBoth is
            // false.
            val hasBoth = invested != null && value != null
            val profit = (value ?: 0.0) - (invested ?: 0.0)
            // For example, invested 100000 and value 112500 give profit 12500 and 12.5 percent.
            // When invested is 0 or null, the percent is forced to 0.0 to avoid division by zero.
            val profitPercent = if ((invested ?: 0.0) > 0.0) ((value ?: 0.0) - (invested ?: 0.0)) / (invested ?: 0.0) * 100.0 else 0.0
            val primary: Long
            // Zero profit counts as a gain, so it gets the primary colour and a "+" sign, while a
            // loss uses the error colour. Each colour is read in its own replace group because the
            // two branches read different theme values.
            if (profit >= 0.0) {
                composer.startReplaceGroup(63181140)
                primary = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(63182770)
                primary = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getError_0d7_KjU()
                composer.endReplaceGroup()
            }
            // The minus here is the typographic minus character, not a hyphen, and it is paired
            // with the absolute value below. For example, profit -200 renders as "−" followed by
            // formatted 200.
            val sign = if (profit >= 0.0) "+" else "−"
            // Amounts row: invested, current value and profit
            val fillWidthModifier3 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            // Three equally weighted columns follow: invested aligned to the start, current value
            // centred and profit aligned to the end.
            val amountsPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), Alignment.Companion_2.getCenterVertically(), composer, 54)
            val currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier4 = ComposedModifierKt.materializeModifier(composer, fillWidthModifier3)
            val uiNodeCompanion = ComposeUiNode.Companion_2
            val constructor4 = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor4)
            } else {
                composer.useNode()
            }
            val amountsComposer = Updater.constructor_impl(composer)
            val setAmountsKeyHash = ComposeHelpers.applyPolicyAndLocals(uiNodeCompanion, amountsComposer, amountsPolicy, amountsComposer, currentCompositionLocalMap4)
            if (amountsComposer.getInserting() || amountsComposer.rememberedValue() != currentCompositeKeyHash4) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash4, amountsComposer, currentCompositeKeyHash4, setAmountsKeyHash)
            }
            Updater.set_impl_2(amountsComposer, modifierMaterializeModifier4, uiNodeCompanion.getSetModifier())
            val weightModifier2 = RowScope.`weight$default`(rowScopeInstance, companion, 1.0f, false, 2, null)
            val investedPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion_2.getStart(), composer, 0)
            val currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier5 = ComposedModifierKt.materializeModifier(composer, weightModifier2)
            val constructor5 = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor5)
            } else {
                composer.useNode()
            }
            val investedComposer = Updater.constructor_impl(composer)
            val setInvestedKeyHash = ComposeHelpers.applyPolicyAndLocals(uiNodeCompanion, investedComposer, investedPolicy, investedComposer, currentCompositionLocalMap5)
            if (investedComposer.getInserting() || investedComposer.rememberedValue() != currentCompositeKeyHash5) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash5, investedComposer, currentCompositeKeyHash5, setInvestedKeyHash)
            }
            Updater.set_impl_2(investedComposer, modifierMaterializeModifier5, uiNodeCompanion.getSetModifier())
            TextKt.Text__4IGK_g("Вложено", null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getLabelSmall(), composer, 6, 0, 65530)
            // Amount texts may wrap to two lines before the ellipsis, since each column gets only
            // a third of the row width.
            TextKt.Text__4IGK_g(investedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodyMedium(), composer, 0, 3120, 55294)
            composer.endNode()
            val weightModifier3 = RowScope.`weight$default`(rowScopeInstance, companion, 1.0f, false, 2, null)
            val valuePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion_2.getCenterHorizontally(), composer, 48)
            val currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier6 = ComposedModifierKt.materializeModifier(composer, weightModifier3)
            val constructor6 = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor6)
            } else {
                composer.useNode()
            }
            val valueComposer = Updater.constructor_impl(composer)
            val setValueKeyHash = ComposeHelpers.applyPolicyAndLocals(uiNodeCompanion, valueComposer, valuePolicy, valueComposer, currentCompositionLocalMap6)
            if (valueComposer.getInserting() || valueComposer.rememberedValue() != currentCompositeKeyHash6) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash6, valueComposer, currentCompositeKeyHash6, setValueKeyHash)
            }
            Updater.set_impl_2(valueComposer, modifierMaterializeModifier6, uiNodeCompanion.getSetModifier())
            TextKt.Text__4IGK_g("Сейчас", null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getLabelSmall(), composer, 6, 0, 65530)
            // The current value is the emphasised figure of the row, set bold in titleMedium.
            TextKt.Text__4IGK_g(valueText, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium(), composer, 196608, 3120, 55262)
            composer.endNode()
            val weightModifier4 = RowScope.`weight$default`(rowScopeInstance, companion, 1.0f, false, 2, null)
            val pnlPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion_2.getEnd(), composer, 48)
            val currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap()
            val modifierMaterializeModifier7 = ComposedModifierKt.materializeModifier(composer, weightModifier4)
            val constructor7 = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor7)
            } else {
                composer.useNode()
            }
            val pnlComposer = Updater.constructor_impl(composer)
            val setPnlKeyHash = ComposeHelpers.applyPolicyAndLocals(uiNodeCompanion, pnlComposer, pnlPolicy, pnlComposer, currentCompositionLocalMap7)
            if (pnlComposer.getInserting() || pnlComposer.rememberedValue() != currentCompositeKeyHash7) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash7, pnlComposer, currentCompositeKeyHash7, setPnlKeyHash)
            }
            Updater.set_impl_2(pnlComposer, modifierMaterializeModifier7, uiNodeCompanion.getSetModifier())
            TextKt.Text__4IGK_g("PnL", null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getLabelSmall(), composer, 6, 0, 65530)
            // If either amount is missing, only a dash is shown, even though profit was computed
            // from the 0.0 defaults.
            if (!hasBoth) {
                composer.startReplaceGroup(315051608)
                TextKt.Text__4IGK_g("—", null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodyMedium(), composer, 6, 3456, 53242)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(315538897)
                TextKt.Text__4IGK_g(sign + MoneyFormat.formatRubles(Math.abs(profit)), null, primary, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodyMedium(), composer, 196608, 3120, 55258)
                // The percent is left out when invested is zero or absent. For example, invested 0
                // and value 500 shows "+" with 500 and no percent.
                if ((invested ?: 0.0) > 0.0) {
                    // The percent has one decimal, is formatted with russianLocale and carries no
                    // sign of its own. It relies on the sign and colour of the amount above, so a
                    // 20 percent loss shows as a positive-looking 20.0 figure in the error colour.
                    val percentText = String.format(russianLocale, "%.1f", Math.abs(profitPercent))
                    TextKt.Text__4IGK_g("(" + percentText + "%)", null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getLabelSmall(), composer, 0, 3456, 53242)
                }
                composer.endReplaceGroup()
            }
            // The first endNode closes the profit column and the second closes the amounts row.
            composer.endNode()
            composer.endNode()
            // Type-specific lines are emitted straight into the outer column, so they get its 6 dp
            // spacing.
            typeSpecificLines(investment, composer, 0)
            val notes = investment.notes
            // Blank notes are treated like null and hide the notes line. Otherwise the notes are
            // shown in italic, up to three lines.
            val notesText = if (notes == null || notes.isBlank()) null else notes
            composer.startReplaceGroup(63346723)
            if (notesText != null) {
                TextKt.Text__4IGK_g(notesText, null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 3, 0, null, TextStyle.`copy_p1EtxEg$default`(MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodySmall(), 0L, 0L, null, FontStyle.box_impl(FontStyle.Companion.getItalic___LCdwA()), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777207, null), composer, 0, 3120, 55290)
            }
            composer.endReplaceGroup()
            // Event journal
            composer.startReplaceGroup(63367252)
            val events = investment.events
            if (!events.isEmpty()) {
                // The 4 dp spacer adds to the column's 6 dp spacing, setting the journal a little
                // further apart from the blocks above.
                SpacerKt.Spacer(SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(4f)), composer, 6)
                // The header shows the event count; for example, three events give "Журнал (3)".
                TextKt.Text__4IGK_g("Журнал (" + events.size + ")", null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleSmall(), composer, 196608, 3072, 57310)
                for (investmentEvent in events) {
                    // parseType is called again for each event even though it depends only on the
                    // investment, so every row gets the same unit.
                    val investmentType3 = investment.parseType()
                    var unit = "шт."
                    if (investmentType3 != null) {
                        // Ordinals 4, 5 and 6 of the parsed type select "паёв", "г" and "ед.". Any
                        // other ordinal, or an unrecognised type, keeps "шт.", so reordering the
                        // enum would change which type gets which unit.
                        when (investmentType3.ordinal) {
                            4 -> unit = "паёв"
                            5 -> unit = "г"
                            6 -> unit = "ед."
                        }
                    }
                    composer.startReplaceGroup(-1391835425)
                    val onEventClick = this.onEventClick
                    // The row callback is cached in the composition and rebuilt only when
                    // onEventClick or the event changes, so eventRow gets the same instance across
                    // recompositions.
                    val changed = composer.changed(onEventClick) or composer.changed(investmentEvent)
                    var rememberedValue = composer.rememberedValue()
                    // An empty slot means this position is being composed for the first time.
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = CallbackLambda(13, onEventClick, investmentEvent)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onEventRowClick = rememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    // The card's enabled flag is passed to each row together with the unit chosen
                    // above.
                    eventRow(investmentEvent, unit, enabled, onEventRowClick, composer, 0)
                }
            }
            // This closes the journal group, which is opened even when there are no events.
            composer.endReplaceGroup()
            composer.startReplaceGroup(63399860)
            // The action button is drawn only while enabled and fills the card width;
            // onActionClick is passed straight to it.
            if (enabled) {
                ButtonKt.TextButton(this.onActionClick, SizeKt.`fillMaxWidth$default`(Modifier.Companion_2, 0.0f, 1, null), false, null, null, null, null, null, null, ComposableSingletonsInvestmentsScreen.lambda2, composer, 805306416, 508)
            }
            composer.endReplaceGroup()
            // This closes the outer column, so every node opened above must already be closed at
            // this point.
            composer.endNode()
            if (ComposeHelpers.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
