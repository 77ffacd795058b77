/*
 * Renders one dialog text button for one of six screens, with the screen fixed by kind at
 * construction. Compose calls invoke with a Composer and an Integer of change flags, passed as the
 * two untyped arguments of TwoArgFunction. Each call either skips, when nothing changed, or
 * remembers a DismissAndInvokeAction built from onClick and state and hands it to TextButton
 * together with a fixed label. Each kind here maps to one DismissAndInvokeAction kind (1, 3, 5, 8,
 * 12 or 14). Every one of those clears state to false before running onClick, so a click first
 * closes the flag and then runs the caller's action.
 */
package app.ui.budget;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.calendar.ui.ComposeLambdaHolder;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import menu.ComposableSingletons;
import ui.settings.SettingsComposables2;

// Dialog button: a TextButton whose remembered click action is a DismissAndInvokeAction; kind selects the screen
public final class ActionButtonContent implements TwoArgFunction {
    /**
     * Values 0 to 4 pick their own case; any other value, negative ones included, falls through to
     * the default case.
     */
    public final int kind;
    /**
     * The only value the remembered click action is keyed on; a new instance here causes the
     * action to be rebuilt on the next composition.
     */
    public final ZeroArgFunction onClick;
    /**
     * Passed into each DismissAndInvokeAction built below. It is not compared by the composer, so
     * a different state paired with the same onClick keeps the earlier action and its earlier
     * state.
     */
    public final MutableState state;

    public ActionButtonContent(ZeroArgFunction zeroArgFunction, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onClick = zeroArgFunction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int flags = ((Number) flagsObj).intValue();
                // The low two flag bits equal to 2 means the caller reports no argument changes;
                // if the composer also allows skipping, the earlier output is kept and nothing
                // below runs.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is only started when a trace is already in progress, and the
                    // matching traceEventEnd below is guarded by the same check, so starts and
                    // ends stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1918982489, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.DebtCard.<anonymous> (BudgetScreen.kt:1750)");
                    }

                    // The replace group wraps the remembered slot so its position stays fixed;
                    // startReplaceGroup and endReplaceGroup must be called in matching pairs on
                    // this path.
                    composer.startReplaceGroup(712528373);
                    ZeroArgFunction onClick = this.onClick;
                    // Example: on the first composition rememberedValue returns Empty, so an
                    // action is created and stored. When recomposed with the same onClick, changed
                    // is false and the stored value is not Empty, so the same instance is reused.
                    // When onClick is a new instance, a fresh action replaces the stored one.
                    boolean changed = composer.changed(onClick);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Kind 0 pairs with action kind 1, which sets state to false and then
                        // calls onClick.
                        value = new DismissAndInvokeAction(onClick, state, 1);
                        composer.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer.endReplaceGroup();

                    // The remembered action becomes the button's click handler, and budgetLambda34
                    // supplies the content drawn inside the button.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            BudgetComposables.budgetLambda34, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 1 follows the same steps as kind 0, but uses its own group key, action kind 3
            // and the label budgetLambda22.
            case 1:
                Composer composer2 = (Composer) composerObj;
                int flags2 = ((Number) flagsObj).intValue();
                if ((flags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(99634133, flags2, -1, "ru.drabetra.klubochek.ui.screens.budget.LimitCard.<anonymous> (BudgetScreen.kt:1398)");
                    }

                    composer2.startReplaceGroup(-1715655929);
                    ZeroArgFunction onClick = this.onClick;
                    boolean changed = composer2.changed(onClick);
                    Object value = composer2.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Action kind 3 also clears state before calling onClick.
                        value = new DismissAndInvokeAction(onClick, state, 3);
                        composer2.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer2.endReplaceGroup();

                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            BudgetComposables.budgetLambda22, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 2 uses action kind 5 and the label budgetLambda13; everything else matches kind
            // 0.
            case 2:
                Composer composer3 = (Composer) composerObj;
                int flags3 = ((Number) flagsObj).intValue();
                if ((flags3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2083163962, flags3, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:898)");
                    }

                    composer3.startReplaceGroup(-1151944198);
                    ZeroArgFunction onClick = this.onClick;
                    boolean changed = composer3.changed(onClick);
                    Object value = composer3.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new DismissAndInvokeAction(onClick, state, 5);
                        composer3.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer3.endReplaceGroup();

                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            BudgetComposables.budgetLambda13, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 3 uses action kind 8 and takes its label from ComposeLambdaHolder.lambda10
            // rather than from BudgetComposables.
            case 3:
                Composer composer4 = (Composer) composerObj;
                int flags4 = ((Number) flagsObj).intValue();
                if ((flags4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1544620353, flags4, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarFeedActiveDialog.<anonymous> (CalendarScreen.kt:444)");
                    }

                    composer4.startReplaceGroup(-859183625);
                    ZeroArgFunction onClick = this.onClick;
                    boolean changed = composer4.changed(onClick);
                    Object value = composer4.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Action kind 8 sets state to false and then calls onClick.
                        value = new DismissAndInvokeAction(onClick, state, 8);
                        composer4.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer4.endReplaceGroup();

                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            ComposeLambdaHolder.lambda10, composer4, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 4 uses action kind 12 and the label ComposableSingletons.headerContent.
            case 4:
                Composer composer5 = (Composer) composerObj;
                int flags5 = ((Number) flagsObj).intValue();
                if ((flags5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2056929573, flags5, -1, "ru.drabetra.klubochek.ui.screens.menu.MealEditDialog.<anonymous> (MealEditDialog.kt:245)");
                    }

                    composer5.startReplaceGroup(-1681631635);
                    ZeroArgFunction onClick = this.onClick;
                    boolean changed = composer5.changed(onClick);
                    Object value = composer5.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new DismissAndInvokeAction(onClick, state, 12);
                        composer5.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer5.endReplaceGroup();

                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            ComposableSingletons.headerContent, composer5, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Every kind outside 0 to 4 lands here and uses action kind 14 with the label
            // SettingsComposables2.settingsLambdaH.
            default:
                Composer composer6 = (Composer) composerObj;
                int flags6 = ((Number) flagsObj).intValue();
                if ((flags6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(234088359, flags6, -1, "ru.drabetra.klubochek.ui.screens.settings.MemberRowItem.<anonymous> (FamilyTab.kt:419)");
                    }

                    composer6.startReplaceGroup(403566093);
                    ZeroArgFunction onClick = this.onClick;
                    boolean changed = composer6.changed(onClick);
                    Object value = composer6.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Kind 14 is not listed in DismissAndInvokeAction's switch, so it reaches
                        // that class's default branch, which clears state and then calls onClick.
                        value = new DismissAndInvokeAction(onClick, state, 14);
                        composer6.updateRememberedValue(value);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) value;
                    composer6.endReplaceGroup();

                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                            SettingsComposables2.settingsLambdaH, composer6, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
