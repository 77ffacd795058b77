/*
 * Builds the body of the task edit dialog as a full-width column with 12 dp gaps. The column holds
 * title and description fields, a priority heading with segmented buttons, a row pairing a label
 * with a scope switch, and category and tag pickers. After those come recurrence, points and
 * participant sections that render only under conditions, and last the title error text. Each
 * control reads one of the MutableState holders passed in and writes back through a callback that
 * is remembered once per slot, so the same callback object survives recompositions. Each
 * conditional section sits in its own replace group so that slots line up whether or not it
 * renders, and layout nodes open and close in strict nesting order.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import budget.SegmentedButtonContent
import ui.goals.MemberChipsContent
import ui.goals.TitleInputHandler
import app.model2.Scope
import app.model2.TaskRecurrence
import ui.settings.StateSetter
import textutil.StringChecks
import uiutil.LayoutNodeHelpers

/**
 * Each holder is star-typed and cast when read, so it must hold the type the code casts to
 * (String, String?, Scope, TaskRecurrence? or Int?); a wrong type, or null where a non-null type
 * is cast, makes the read throw. When isPersonal is true, the recurrence, points and participant
 * sections are left out.
 */
class TaskEditDialogBody(
    val categories: List<*>,
    val isPersonal: Boolean,
    val participants: List<*>,
    val title: MutableState<*>,
    val titleError: MutableState<*>,
    val description: MutableState<*>,
    val priority: MutableState<*>,
    val taskType: MutableState<*>,
    val category: MutableState<*>,
    val tag: MutableState<*>,
    val repeatUnit: MutableState<*>,
    val repeatInterval: MutableState<*>,
    val points: MutableState<*>,
    val selectedParticipant: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A masked value of exactly 16 marks the parameters as unchanged; for example, changed =
        // 16 skips while the composer is skipping, and changed = 17 recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -563451769,
                    changed,
                    -1,
                    "com.example.app.ui.screens.tasks.TaskEditDialog.<anonymous> (TaskEditDialog.kt:191)"
                )
            }

            val modifierCompanion = Modifier.Companion
            val columnModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
            val arrangement = Arrangement
            val columnSpacing = arrangement.spacedBy_0680j_4(Dp.constructor_impl(12.0f))
            val alignment = Alignment.Companion
            // The 12 dp spacing sits between every child emitted below, including the conditional
            // sections, so a hidden section also removes its gap.
            val columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, alignment.Start, composer, 6)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val columnFactory = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // The column node is created on first insertion and reused afterwards; it stays open
            // while all the fields below are added as its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            val setColumnKeyHash = LayoutNodeHelpers.setPolicyAndLocals(
                nodeCompanion,
                columnUpdater,
                columnPolicy,
                columnUpdater,
                columnLocals
            )
            // The key hash is passed on only for a new node or when the remembered value differs
            // from it.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                LayoutNodeHelpers.applyKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
            }
            Updater.set_impl_2(columnUpdater, columnMaterialized, nodeCompanion.SetModifier)

            val titleValue = title.value as String
            val titleModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
            // The field turns red only when an error message exists and StringChecks.isBlank
            // reports the title as blank; typing a non-blank title clears the red state even while
            // titleError still holds a message.
            val titleIsError = (titleError.value as String?) != null && StringChecks.isBlank(title.value as String)
            // On first composition rememberedValue returns Composer.Empty, so a TitleInputHandler
            // over title and titleError is built and stored; later recompositions get the stored
            // object back, and the text field receives the same callback each time. The group key
            // keeps this slot apart from the other remembered callbacks.
            composer.startReplaceGroup(320337977)
            var titleHandler = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (titleHandler == composerCompanion.Empty) {
                titleHandler = TitleInputHandler(title, titleError, 6)
                composer.updateRememberedValue(titleHandler)
            }
            // The stored object must be a function of one String, or this cast throws.
            val onTitleChange = titleHandler as (String) -> Unit
            composer.endReplaceGroup()
            OutlinedTextFieldKt.OutlinedTextField(
                titleValue,
                onTitleChange,
                titleModifier,
                false,
                false,
                null,
                TaskEditDialogLabels.title,
                null,
                null,
                null,
                null,
                null,
                null,
                titleIsError,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                12582912,
                0,
                8249272
            )

            val descriptionValue = description.value as String
            // The description has a minimum height of 80 dp and no maximum height, so it can grow
            // with its content.
            val descriptionModifier = SizeKt.`heightIn_VpY3zN4$default`(
                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                Dp.constructor_impl(80.0f),
                0.0f,
                2,
                null
            )
            // Same remember pattern as the title; only the description state is handed to
            // StateSetter.
            composer.startReplaceGroup(320358923)
            var descriptionSetter = composer.rememberedValue()
            if (descriptionSetter == composerCompanion.Empty) {
                descriptionSetter = StateSetter(description, 24)
                composer.updateRememberedValue(descriptionSetter)
            }
            val onDescriptionChange = descriptionSetter as (String) -> Unit
            composer.endReplaceGroup()
            OutlinedTextFieldKt.OutlinedTextField(
                descriptionValue,
                onDescriptionChange,
                descriptionModifier,
                false,
                false,
                null,
                TaskEditDialogLabels.description,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                4,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                100663296,
                0,
                8126392
            )

            val theme = MaterialTheme
            val themeStable = MaterialTheme.`$stable`
            // Heading above the priority buttons, in the labelLarge style.
            TextKt.Text__4IGK_g(
                "\u041f\u0440\u0438\u043e\u0440\u0438\u0442\u0435\u0442",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                theme.getTypography(composer, themeStable).labelLarge,
                composer,
                6,
                3072,
                57342
            )
            // The buttons come from a remembered composable lambda that wraps
            // SegmentedButtonContent with the priority state, so the lambda instance is reused
            // across recompositions.
            SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(
                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                0.0f,
                ComposableLambdaKt.rememberComposableLambda(
                    -553251310,
                    true,
                    SegmentedButtonContent(priority, 5),
                    composer,
                    54
                ),
                composer,
                390,
                2
            )

            val rowModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
            // This row holds a weighted label column followed by the switch, so the switch sits at
            // the trailing end and both are centred vertically.
            val rowPolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignment.CenterVertically, composer, 48)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val rowFactory = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            val setRowKeyHash = LayoutNodeHelpers.setPolicyAndLocals(
                nodeCompanion,
                rowUpdater,
                rowPolicy,
                rowUpdater,
                rowLocals
            )
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                LayoutNodeHelpers.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash)
            }
            Updater.set_impl_2(rowUpdater, rowMaterialized, nodeCompanion.SetModifier)

            // Weight 1 lets the label column take all the row width the switch does not need.
            val labelModifier = RowScope.`weight$default`(RowScopeInstance.INSTANCE, modifierCompanion, 1.0f, false, 2, null)
            val labelPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val labelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val labelLocals = composer.currentCompositionLocalMap
            val labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelModifier)
            val labelFactory = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(labelFactory)
            } else {
                composer.useNode()
            }
            val labelUpdater = Updater.constructor_impl(composer)
            val setLabelKeyHash = LayoutNodeHelpers.setPolicyAndLocals(
                nodeCompanion,
                labelUpdater,
                labelPolicy,
                labelUpdater,
                labelLocals
            )
            if (labelUpdater.inserting || labelUpdater.rememberedValue() != labelKeyHash) {
                LayoutNodeHelpers.applyKeyHash(labelKeyHash, labelUpdater, labelKeyHash, setLabelKeyHash)
            }
            Updater.set_impl_2(labelUpdater, labelMaterialized, nodeCompanion.SetModifier)
            val bodyLarge = theme.getTypography(composer, themeStable).bodyLarge
            // Medium weight, one line, no soft wrap and ellipsis overflow keep the label from
            // pushing the switch out of the row.
            TextKt.Text__4IGK_g(
                "\u0421\u0435\u043c\u0435\u0439\u043d\u0430\u044f \u0437\u0430\u0434\u0430\u0447\u0430",
                null,
                0L,
                0L,
                null,
                FontWeight.Medium,
                null,
                0L,
                null,
                null,
                0L,
                TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                false,
                1,
                0,
                null,
                bodyLarge,
                composer,
                196614,
                3120,
                55262
            )
            // Closes only the label column; the row stays open so that the Switch becomes its
            // second child.
            composer.endNode()

            val scopeValue = taskType.value as Scope
            val familyScope = Scope.FAMILY
            // The switch is on only for Scope.FAMILY; any other scope shows it off.
            val isFamily = scopeValue == familyScope
            composer.startReplaceGroup(-516804154)
            var taskTypeSetter = composer.rememberedValue()
            if (taskTypeSetter == composerCompanion.Empty) {
                taskTypeSetter = StateSetter(taskType, 25)
                composer.updateRememberedValue(taskTypeSetter)
            }
            // The remembered StateSetter over taskType is cast to a Boolean callback, which is the
            // type Switch reports.
            val onTaskTypeChange = taskTypeSetter as (Boolean) -> Unit
            composer.endReplaceGroup()
            SwitchKt.Switch(isFamily, onTaskTypeChange, null, null, false, null, null, composer, 48, 124)
            // Closes the row that holds the label and the switch.
            composer.endNode()

            val categoryValue = category.value as String
            composer.startReplaceGroup(320481222)
            var categorySetter = composer.rememberedValue()
            if (categorySetter == composerCompanion.Empty) {
                categorySetter = StateSetter(category, 26)
                composer.updateRememberedValue(categorySetter)
            }
            val onCategoryChange = categorySetter as (String) -> Unit
            composer.endReplaceGroup()
            // assigneeDropdown receives the current category, its remembered setter and the
            // categories list.
            assigneeDropdown(384, onCategoryChange, composer, categoryValue, categories)

            val tagValue = tag.value as String
            composer.startReplaceGroup(320488484)
            var tagSetter = composer.rememberedValue()
            if (tagSetter == composerCompanion.Empty) {
                tagSetter = StateSetter(tag, 27)
                composer.updateRememberedValue(tagSetter)
            }
            val onTagChange = tagSetter as (String) -> Unit
            composer.endReplaceGroup()
            // dueDatePicker is fed the tag state and its remembered setter.
            dueDatePicker(tagValue, onTagChange, composer, 48)

            // The outer group wraps the whole recurrence block, so its slots stay consistent
            // whether isPersonal hides the block or not.
            composer.startReplaceGroup(320508967)
            if (!isPersonal) {
                val recurrenceValue = repeatUnit.value as TaskRecurrence?
                composer.startReplaceGroup(320512294)
                var repeatUnitSetter = composer.rememberedValue()
                if (repeatUnitSetter == composerCompanion.Empty) {
                    repeatUnitSetter = StateSetter(repeatUnit, 28)
                    composer.updateRememberedValue(repeatUnitSetter)
                }
                val onRepeatUnitChange = repeatUnitSetter as (TaskRecurrence?) -> Unit
                composer.endReplaceGroup()
                // The dropdown always renders for non-personal tasks; a null value means no
                // recurrence is chosen.
                recurrenceDropdown(recurrenceValue, onRepeatUnitChange, composer, 48)
                // The interval field appears only once a recurrence unit is set; setting the unit
                // back to null removes the field on the next recomposition, while repeatInterval
                // keeps its last value.
                if ((repeatUnit.value as TaskRecurrence?) != null) {
                    val intervalValue = repeatInterval.value as Int?
                    val currentUnit = repeatUnit.value as TaskRecurrence?
                    val unitCase = if (currentUnit == null) -1 else RecurrenceWhenMappings.switchMap[currentUnit.ordinal]
                    // Short unit suffix shown next to the repeat interval.
                    val unitSuffix = if (unitCase != -1) {
                        // Case numbers 1 to 4 each select one suffix string, so a unit mapped to 3
                        // gets the third. Any other number throws NoWhenBranchMatchedException, so
                        // every unit that can be chosen needs an entry between 1 and 4.
                        if (unitCase != 1) {
                            if (unitCase != 2) {
                                if (unitCase != 3) {
                                    if (unitCase != 4) {
                                        throw NoWhenBranchMatchedException()
                                    } else {
                                        "\u0433."
                                    }
                                } else {
                                    "\u043c\u0435\u0441."
                                }
                            } else {
                                "\u043d\u0435\u0434."
                            }
                        } else {
                            "\u0434\u043d."
                        }
                    } else {
                        ""
                    }
                    composer.startReplaceGroup(320540334)
                    var repeatIntervalSetter = composer.rememberedValue()
                    if (repeatIntervalSetter == composerCompanion.Empty) {
                        repeatIntervalSetter = StateSetter(repeatInterval, 29)
                        composer.updateRememberedValue(repeatIntervalSetter)
                    }
                    val onRepeatIntervalChange = repeatIntervalSetter as (Int?) -> Unit
                    composer.endReplaceGroup()
                    // The interval field gets the current Int? value, the unit suffix to show
                    // beside it and the remembered setter.
                    recurrenceIntervalField(intervalValue, unitSuffix, onRepeatIntervalChange, composer, 384)
                }
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(320558824)
            // taskType is read again here, so toggling the switch shows or hides the points field
            // on the same recomposition.
            if (!isPersonal && (taskType.value as Scope) == familyScope) {
                val pointsValue = points.value as String
                // The number keyboard changes only the on-screen keyboard; points still holds a
                // String, and this code does not validate it.
                val pointsKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                val pointsModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
                composer.startReplaceGroup(320563082)
                var pointsSetter = composer.rememberedValue()
                if (pointsSetter == composerCompanion.Empty) {
                    // The points setter is a DashboardCallbacks over the points state, remembered
                    // in the same way as the StateSetter instances.
                    pointsSetter = DashboardCallbacks(points, 0)
                    composer.updateRememberedValue(pointsSetter)
                }
                val onPointsChange = pointsSetter as (String) -> Unit
                composer.endReplaceGroup()
                OutlinedTextFieldKt.OutlinedTextField(
                    pointsValue,
                    onPointsChange,
                    pointsModifier,
                    false,
                    false,
                    null,
                    TaskEditDialogLabels.points,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    pointsKeyboard,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    1573296,
                    12779520,
                    0,
                    8224696
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(320608245)
            // Participant chips need a non-personal family task and at least one participant; a
            // family task with an empty participants list shows none of this block.
            if (!isPersonal && (taskType.value as Scope) == familyScope && !participants.isEmpty()) {
                val hideModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
                val hidePolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
                val hideKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val hideLocals = composer.currentCompositionLocalMap
                val hideMaterialized = ComposedModifierKt.materializeModifier(composer, hideModifier)
                val hideFactory = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(hideFactory)
                } else {
                    composer.useNode()
                }
                val hideUpdater = Updater.constructor_impl(composer)
                val setHideKeyHash = LayoutNodeHelpers.setPolicyAndLocals(
                    nodeCompanion,
                    hideUpdater,
                    hidePolicy,
                    hideUpdater,
                    hideLocals
                )
                if (hideUpdater.inserting || hideUpdater.rememberedValue() != hideKeyHash) {
                    LayoutNodeHelpers.applyKeyHash(hideKeyHash, hideUpdater, hideKeyHash, setHideKeyHash)
                }
                Updater.set_impl_2(hideUpdater, hideMaterialized, nodeCompanion.SetModifier)
                // The caption uses labelMedium in the onSurfaceVariant colour.
                val labelMedium = theme.getTypography(composer, themeStable).labelMedium
                TextKt.Text__4IGK_g(
                    "\u0421\u043a\u0440\u044b\u0442\u044c \u043e\u0442 \u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u043e\u0432",
                    null,
                    theme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    labelMedium,
                    composer,
                    6,
                    3072,
                    57338
                )
                LayoutNodeHelpers.spacer(4, modifierCompanion, composer, 6)
                val chipsModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
                val chipsSpacing = arrangement.spacedBy_0680j_4(Dp.constructor_impl(8.0f))
                // The chip content lambda receives participants, selectedParticipant and
                // titleError, and is remembered so that the same instance is reused.
                val chips = ComposableLambdaKt.rememberComposableLambda(
                    257709547,
                    true,
                    MemberChipsContent(participants, selectedParticipant, titleError, 2),
                    composer,
                    54
                )
                // The chips wrap onto new lines when the width runs out, with 8 dp between chips
                // in a line.
                FlowLayoutKt.FlowRow(chipsModifier, chipsSpacing, null, 0, 0, null, chips, composer, 1572918, 60)
                // Closes the participant column opened in this block, before its replace group
                // ends.
                composer.endNode()
            }
            composer.endReplaceGroup()

            val errorText = titleError.value as String?
            composer.startReplaceGroup(320662812)
            // The message shows whenever titleError is non-null, even once the title is no longer
            // blank, unlike the red field state above.
            if (errorText != null) {
                TextKt.Text__4IGK_g(
                    errorText,
                    null,
                    theme.getColorScheme(composer, themeStable).getError_0d7_KjU(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    theme.getTypography(composer, themeStable).bodySmall,
                    composer,
                    0,
                    0,
                    65530
                )
            }
            // The boolean result of this helper alone decides whether traceEventEnd runs, pairing
            // it with the traceEventStart at the top.
            if (LayoutNodeHelpers.endAndIsTracing(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
