/*
 * One Function2 class stands in for seven stateless composable bodies. The index fixed at
 * construction selects the branch in invoke, and each public constant holds one index from 0 to 6.
 * Every branch follows the same steps: skip the group when possible, otherwise open an optional
 * trace event keyed by the same number ComposableSingletons uses, emit content, and close the
 * trace. Branches 1, 2, 3 and 6 draw a one-line label, branch 0 draws a text with all options at
 * their defaults, and branches 4 and 5 draw nothing.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SwitchComposableLambda implements kotlin.jvm.functions.Function2 {
    public static final SwitchComposableLambda ADDRESS_TEXT = new SwitchComposableLambda(0);

    public static final SwitchComposableLambda TITLE_LABEL = new SwitchComposableLambda(1);

    public static final SwitchComposableLambda NOTE_LABEL = new SwitchComposableLambda(2);

    /**
     * Draws the same text as index 1 but traces under its own key.
     */
    public static final SwitchComposableLambda TITLE_LABEL_SECOND = new SwitchComposableLambda(3);

    /**
     * Indexes 4 and 5 run no UI calls, only the trace pair.
     */
    public static final SwitchComposableLambda EMPTY_SLOT = new SwitchComposableLambda(4);

    public static final SwitchComposableLambda EMPTY_SLOT_SECOND = new SwitchComposableLambda(5);

    public static final SwitchComposableLambda EVERY_N_LABEL = new SwitchComposableLambda(6);
    /**
     * Set once per instance. Values other than 0–5, including negative ones, fall to the default
     * branch, which runs the index 6 body.
     */
    public final int index;
    public SwitchComposableLambda(int index) {
        this.index = index;
    }
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // Each case casts the composer and reads changed by itself, so a branch never sees another
        // branch's locals.
        switch (index) {
            case 0:
                Composer composer = (Composer) composerObj;

                int intValue2 = ((Number) changed).intValue();
                // A value of 2 in bits 0–1 means no parameter changed. Only then, and only if the
                // composer is skipping, is the group skipped without emitting the text.
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-226135228, intValue2, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-13.<anonymous> (CalendarScreen.kt:441)");
                    }
                    // Default mask 131070 sets every bit but 0, so only the text is used.
                    // Wrapping, line limits and style all come from Text's defaults, so the text
                    // is not capped at one line.
                    TextKt.Text__4IGK_g("\u041f\u0440\u0435\u0436\u043d\u0438\u0439 \u0430\u0434\u0440\u0435\u0441 \u043f\u0435\u0440\u0435\u0441\u0442\u0430\u043d\u0435\u0442 \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u043d\u0435\u043c\u0435\u0434\u043b\u0435\u043d\u043d\u043e \u2014 \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u0435\u0433\u043e \u0432 \u043f\u043e\u0434\u043f\u0438\u0441\u0430\u043d\u043d\u043e\u043c \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0435. \u041d\u043e\u0432\u044b\u0439 \u0430\u0434\u0440\u0435\u0441 \u043f\u043e\u043a\u0430\u0436\u0435\u043c \u043e\u0434\u0438\u043d \u0440\u0430\u0437.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;

                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(794925635, intValue3, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-1.<anonymous> (EventEditDialog.kt:246)");
                    }
                    // Default mask 122878 leaves bits 0 and 13 clear, so text and maxLines = 1 are
                    // used. The 3072 in the second changed mask marks that 1 as static.
                    TextKt.Text__4IGK_g("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;

                int intValue4 = ((Number) changed).intValue();
                if ((intValue4 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(811265914, intValue4, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-2.<anonymous> (EventEditDialog.kt:386)");
                    }
                    // Set up the same way as index 1 (one line, same masks) with a different text.
                    TextKt.Text__4IGK_g("\u0417\u0430\u043c\u0435\u0442\u043a\u0430", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;

                int intValue5 = ((Number) changed).intValue();
                if ((intValue5 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-115607240, intValue5, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-23.<anonymous> (EventEditDialog.kt:1084)");
                    }
                    // Same text and masks as index 1; only the trace key differs.
                    TextKt.Text__4IGK_g("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer4, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;

                int intValue6 = ((Number) changed).intValue();
                if ((intValue6 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Between the trace start and end nothing is composed, so the slot renders
                        // empty.
                        ComposerKt.traceEventStart(688892660, intValue6, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-30.<anonymous> (EventEditDialog.kt:1375)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;

                int intValue7 = ((Number) changed).intValue();
                if ((intValue7 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Same empty body as index 4 under a different key.
                        ComposerKt.traceEventStart(1350263389, intValue7, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-32.<anonymous> (EventEditDialog.kt:1383)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerObj;

                int intValue8 = ((Number) changed).intValue();
                if ((intValue8 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1456318066, intValue8, -1, "ru.drabetra.klubochek.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-34.<anonymous> (EventEditDialog.kt:1505)");
                    }
                    // Another one-line label with the same masks as indexes 1 to 3.
                    TextKt.Text__4IGK_g("\u041a\u0430\u0436\u0434\u044b\u0435 N\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer7, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
