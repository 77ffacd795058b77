/*
 * Wraps a Material 3 TextButton in a Compose lambda that takes two arguments, the Composer and the
 * changed mask. The click handler is the ZeroArgFunction given at construction, and the label
 * content is one of several static content lambdas held in other classes. The integer id chosen at
 * construction is switched on at every invoke, so one instance always draws the same button. Ids 0
 * to 28 each map to their own content lambda and trace key, and any other id draws the button
 * traced to the two-factor setup dialog. Every branch runs the same steps in the same order:
 * unpack the arguments, skip if allowed, otherwise open a trace section when tracing is on, emit
 * the button, close the section and return Unit.
 */
package app.ui.assets;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.auth.ComposableLambdas;
import app.calendar.ui.ComposeLambdaHolder;
import app.calendar.ui.ComposableSingletons;
import app.core.UnitValue;
import app.dashboard.ButtonStyle;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.listdetail.ListsComposableSingletons;
import app.notes.ComposableSingletons2;
import investments.ComposableSingletonsInvestmentsScreen;
import menu.MenuComposables;
import rewards.RewardsScreenSingletons;
import ui.goals.GoalsScreenLambdas;
import ui.settings.SettingsComposables2;
import ui.settings.SettingsComposables4;
import ui.settings.SingletonLambdas;

/** Text button composables for the dialogs and context menus; the id picks which one. */
public final class TextButtonContent implements TwoArgFunction {
    /**
     * Picks the branch in invoke. It is read on every call and never reassigned, so an instance
     * keeps drawing the same button. Values 0 to 28 have their own case, and every other value,
     * negatives included, runs the code after the switch.
     */
    public final int lambdaId;
    /**
     * Handed to TextButton as its click action in every branch. It is only stored and passed on,
     * never called here, so it runs when the user taps the button.
     */
    public final ZeroArgFunction onClick;

    /**
     * Stores both values as given with no range check. An out-of-range n is not rejected; it
     * selects the fallback button after the switch.
     */
    public TextButtonContent(int n, ZeroArgFunction function0) {
        this.lambdaId = n;
        this.onClick = function0;
    }

    /**
     * Compose calls this with the current Composer and the changed bitmask. Both arrive as Object
     * because the class implements the generic two-argument function type. Each call emits at most
     * one TextButton.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case ends in a return, so no case falls through into the next one or into the
        // shared code after the switch.
        switch (this.lambdaId) {
            // Id 0 is traced as the asset context menu and uses AssetComposables.sectionLambdaD as
            // its content. Every other case repeats the steps below word for word and changes only
            // the trace key, the trace label and the content lambda.
            case 0: {
                // composerArg must be a Composer; any other type throws ClassCastException before
                // anything is drawn.
                Composer composer = (Composer)composerArg;
                // The changed mask arrives boxed. A null value throws NullPointerException, and
                // any Number is accepted because only intValue is read.
                int changed = ((Number)changedArg).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed 6 gives 6 & 3 = 2, so the group may be skipped,
                // while changed 1 or 3 gives 1 or 3 and always re-emits the button. Because &&
                // short-circuits, getSkipping is only called when the bits match.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    // Keeps this group's earlier output in place instead of emitting a new button;
                    // no trace events are written, but Unit is still returned.
                    composer.skipToGroupEnd();
                } else {
                    // The start and end events are written only while a composition trace is
                    // running; with tracing off, both are skipped and the button is drawn the same
                    // way.
                    if (ComposerKt.isTraceInProgress()) {
                        // The arguments are a fixed key for this branch, the changed mask, -1 in
                        // the second dirty slot, and a label shown in trace tools. Each case has
                        // its own key and label, so a trace tells the buttons apart.
                        ComposerKt.traceEventStart(-1119145208, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.AssetContextMenu.<anonymous> (AssetsScreen.kt:1109)");
                    }
                    // onClick is passed through unchanged and the content lambda supplies the
                    // label. The default mask 510 is binary 111111110, bits 1 to 8, which cover
                    // the eight arguments between onClick and content, so their null and false
                    // placeholders give way to TextButton's own defaults. 805306368 is 3 shifted
                    // left by 28, which sets bits only in the content argument's slot of the
                    // changed mask.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, AssetComposables.sectionLambdaD, composer, 805306368, 510);
                    // Closes the event opened above. It runs only on the path that did not skip,
                    // the same path on which traceEventStart can run.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Every path returns the Unit singleton, since the function type needs an Object
                // result and only the emitted UI matters to the caller.
                return UnitValue.INSTANCE;
            }
            // Id 1 is the first of two buttons traced to the asset delete-confirmation dialog and
            // uses sectionLambdaF. That dialog builds two instances with different ids and
            // handlers.
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(844249953, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ConfirmDeleteDialog.<anonymous> (AssetsScreen.kt:1198)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, AssetComposables.sectionLambdaF, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 2, the second asset delete-confirmation button, differs from id 1 only in its
            // trace key and its content lambda, sectionLambdaG.
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1182537503, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ConfirmDeleteDialog.<anonymous> (AssetsScreen.kt:1209)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, AssetComposables.sectionLambdaG, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 3 serves the expense context menu with sectionLambdaE. The asset and expense
            // menus share AssetComposables as their content holder but take separate lambdas.
            case 3: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-924814148, changed, -1, "ru.drabetra.klubochek.ui.screens.assets.ExpenseContextMenu.<anonymous> (AssetsScreen.kt:1147)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, AssetComposables.sectionLambdaE, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 4 is traced to the forgot-password dialog and takes its label from
            // ComposableLambdas.logoutButtonLambda; it is the only branch that uses that holder.
            case 4: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1390461997, changed, -1, "ru.drabetra.klubochek.ui.screens.auth.ForgotPasswordDialog.<anonymous> (AuthScreen.kt:592)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableLambdas.logoutButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 5 belongs to the calendar-feed-active dialog and uses ComposeLambdaHolder.lambda8
            // for its content.
            case 5: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1323691652, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarFeedActiveDialog.<anonymous> (CalendarScreen.kt:431)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposeLambdaHolder.lambda8, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 6 serves the time picker dialog, with content from ComposableSingletons.SLOT_N.
            case 6: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(336403556, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.TimePickerDialog.<anonymous> (EventEditDialog.kt:791)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletons.SLOT_N, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 7 is the widgets settings dialog button, with content from
            // ButtonStyle.widgetsSettingsLambda.
            case 7: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-736783921, changed, -1, "ru.drabetra.klubochek.ui.screens.dashboard.WidgetsSettingsDialog.<anonymous> (DashboardScreen.kt:1440)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ButtonStyle.widgetsSettingsLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Ids 8 and 9 are the two buttons of the goals delete-confirmation dialog; id 8 uses
            // GoalsScreenLambdas.lambda3.
            case 8: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(237345222, changed, -1, "ru.drabetra.klubochek.ui.screens.goals.ConfirmDeleteDialog.<anonymous> (GoalsScreen.kt:739)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, GoalsScreenLambdas.lambda3, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 9 uses GoalsScreenLambdas.lambda4, so the two goal-dialog buttons differ by
            // content and by the onClick each instance holds.
            case 9: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1636298824, changed, -1, "ru.drabetra.klubochek.ui.screens.goals.ConfirmDeleteDialog.<anonymous> (GoalsScreen.kt:750)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, GoalsScreenLambdas.lambda4, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 10 serves the goal context menu with GoalsScreenLambdas.lambda2. Ids 8, 9 and 10
            // map to lambdas 3, 4 and 2, so pick an id by the content wanted, not by the lambda
            // suffix.
            case 10: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1043786580, changed, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalContextMenu.<anonymous> (GoalsScreen.kt:682)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, GoalsScreenLambdas.lambda2, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 11 is the first of the two buttons of the investments delete-confirmation dialog
            // and uses ComposableSingletonsInvestmentsScreen.lambda5.
            case 11: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1784178667, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.ConfirmDeleteDialog.<anonymous> (InvestmentsScreen.kt:960)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletonsInvestmentsScreen.lambda5, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 12 is the second investments delete-confirmation button and uses lambda6 from the
            // same holder.
            case 12: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1172909609, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.ConfirmDeleteDialog.<anonymous> (InvestmentsScreen.kt:971)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletonsInvestmentsScreen.lambda6, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 13 serves the investment event context menu with lambda4.
            case 13: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-419337037, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.EventContextMenu.<anonymous> (InvestmentsScreen.kt:904)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletonsInvestmentsScreen.lambda4, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 14 serves the investment context menu with lambda3. Ids 11 to 14 map to lambdas
            // 5, 6, 4 and 3, so again the id does not follow the suffix.
            case 14: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(726801144, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.InvestmentContextMenu.<anonymous> (InvestmentsScreen.kt:876)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletonsInvestmentsScreen.lambda3, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 15 is the only branch for the lists screen, the list context menu, and uses
            // ListsComposableSingletons.ListsLambdaI.
            case 15: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1578936090, changed, -1, "ru.drabetra.klubochek.ui.screens.lists.ListContextMenu.<anonymous> (ListsScreen.kt:521)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ListsComposableSingletons.ListsLambdaI, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 16 serves the menu templates dialog with
            // MenuComposables.templatesDialogButtonLambda.
            case 16: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2070386879, changed, -1, "ru.drabetra.klubochek.ui.screens.menu.MenuTemplatesDialog.<anonymous> (MenuScreen.kt:1128)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, MenuComposables.templatesDialogButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 17 serves the template apply dialog with
            // MenuComposables.templateApplyButtonLambda. Ids 16 and 17 share a holder but belong
            // to separate dialogs.
            case 17: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1416569128, changed, -1, "ru.drabetra.klubochek.ui.screens.menu.TemplateApplyDialog.<anonymous> (MenuScreen.kt:1285)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, MenuComposables.templateApplyButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Ids 18 and 19 are the two buttons of the notes delete-confirmation dialog; id 18
            // draws ComposableSingletons2.iconLambda.
            case 18: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1228288433, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ConfirmDeleteDialog.<anonymous> (PersonalScreen.kt:562)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.iconLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 19 draws ComposableSingletons2.buttonLambda in the same notes dialog.
            case 19: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(930795661, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.ConfirmDeleteDialog.<anonymous> (PersonalScreen.kt:569)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.buttonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 20 serves the note context menu with ComposableSingletons2.headerLambda, the
            // third id that draws from that holder.
            case 20: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(626042783, changed, -1, "ru.drabetra.klubochek.ui.screens.notes.NoteContextMenu.<anonymous> (PersonalScreen.kt:507)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.headerLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Ids 21 and 22 are the two buttons of the rewards cancel-confirmation dialog; id 21
            // uses RewardsScreenSingletons.cancelTextLambda.
            case 21: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1923322217, changed, -1, "ru.drabetra.klubochek.ui.screens.rewards.ConfirmCancelDialog.<anonymous> (RewardsScreen.kt:862)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, RewardsScreenSingletons.cancelTextLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 22 uses RewardsScreenSingletons.headerLambda for the second cancel-dialog button.
            case 22: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(583775257, changed, -1, "ru.drabetra.klubochek.ui.screens.rewards.ConfirmCancelDialog.<anonymous> (RewardsScreen.kt:868)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, RewardsScreenSingletons.headerLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Ids 23 and 24 are the two buttons of the rewards delete-confirmation dialog, a
            // separate dialog from ids 21 and 22; id 23 uses priceLambda.
            case 23: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-254649786, changed, -1, "ru.drabetra.klubochek.ui.screens.rewards.ConfirmDeleteDialog.<anonymous> (RewardsScreen.kt:824)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, RewardsScreenSingletons.priceLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 24 uses RewardsScreenSingletons.confirmLambda in the rewards delete dialog.
            case 24: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2042519608, changed, -1, "ru.drabetra.klubochek.ui.screens.rewards.ConfirmDeleteDialog.<anonymous> (RewardsScreen.kt:835)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, RewardsScreenSingletons.confirmLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 25 serves the reward long-press menu with redemptionLambda, which makes five ids,
            // 21 to 25, that draw from RewardsScreenSingletons.
            case 25: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-40704360, changed, -1, "ru.drabetra.klubochek.ui.screens.rewards.RewardLongPressMenu.<anonymous> (RewardsScreen.kt:794)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, RewardsScreenSingletons.redemptionLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 26 belongs to the ownership-transfer dialog and uses
            // SettingsComposables2.settingsLambdaR.
            case 26: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-615869221, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.TransferOwnershipDialog.<anonymous> (FamilyTab.kt:541)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsComposables2.settingsLambdaR, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 27 is the log viewer dialog button, with content from
            // SingletonLambdas.logViewerLambda.
            case 27: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2097432719, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.LogViewerDialog.<anonymous> (LogViewerDialog.kt:81)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SingletonLambdas.logViewerLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Id 28 is the two-factor-enabled dialog button and uses
            // SettingsComposables4.twoFactorEnabledLambda. It is the highest id with its own case,
            // so a new button needs a case added here; otherwise its id lands in the fallback
            // below and draws the two-factor setup button.
            case 28: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1955136684, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.TwoFactorEnabledDialog.<anonymous> (SecurityTab.kt:357)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsComposables4.twoFactorEnabledLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
        // Reached only by a lambdaId outside 0 to 28, because every case returns. It is traced to
        // the two-factor setup dialog and uses SettingsComposables4.twoFactorSetupLambda, with the
        // same casts, skip check and trace pairing as the cases.
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1711000151, changed, -1, "ru.drabetra.klubochek.ui.screens.settings.TwoFactorSetupDialog.<anonymous> (SecurityTab.kt:327)");
            }
            // Same masks as in the cases: 510 leaves only onClick and the content lambda as live
            // arguments, and 805306368 sets bits only in the content slot.
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsComposables4.twoFactorSetupLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returned on both the skipping and the drawing path, so callers always get Unit whatever
        // id was given.
        return UnitValue.INSTANCE;
    }
}
