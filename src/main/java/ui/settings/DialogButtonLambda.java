/*
 * Renders the text button of one of four dialogs, wiring the captured click action into a
 * material3 TextButton whose label comes from a shared composable lambda. The classId given at
 * construction picks the label and the trace name: 0 is the logs dialog, 1 the plan chooser, 2 the
 * task context menu, and any other value the templates dialog. Every branch follows the same
 * pattern. It skips the group when Compose allows it; otherwise it emits the button, wrapped in a
 * trace section while tracing runs.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.ui.tasks.ComposableSingletons$TasksScreenKt;

public final class DialogButtonLambda implements TwoArgFunction {
    // Selects which dialog's text button this lambda renders.
    public final int classId;
    /**
     * Passed unchanged as the button's onClick, so pressing the button calls it directly.
     */
    public final ZeroArgFunction $onClick;

    /**
     * classId comes first here, unlike in the recompose updaters of this package, where it comes
     * last.
     */
    public DialogButtonLambda(int i, ZeroArgFunction function0) {
        this.classId = i;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                Composer $composer = (Composer) p0;
                int $changed = ((Number) p1).intValue();
                // When the low two bits of $changed equal 2 and the composer reports it can skip,
                // the button is not emitted again. For instance, $changed of 6 has low bits 2 and
                // may skip, while 7 has low bits 3 and always renders.
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    // traceEventStart and traceEventEnd run only while a trace is in progress, and
                    // they must stay paired around the button.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-741830483, $changed, -1, "com.example.homeapp.ui.screens.settings.LogsDialog.<anonymous> (SettingsScreen.kt:423)");
                    }
                    // Only onClick and the content lambda carry values here; the remaining slots
                    // hold null or false placeholders.
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, ComposableSingletons$SettingsScreenKt.lambda4, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd keeps the button that was emitted earlier and does not call
                    // TextButton.
                    $composer.skipToGroupEnd();
                }
                return H0.C_2.a;
            case 1:
                Composer $composer2 = (Composer) p0;
                int $changed2 = ((Number) p1).intValue();
                if (($changed2 & 3) != 2 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(357308927, $changed2, -1, "com.example.homeapp.ui.screens.settings.PlanChooserDialog.<anonymous> (SubscriptionTab.kt:1028)");
                    }
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, ComposableSingletons$SubscriptionTabKt.lambda22, $composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return H0.C_2.a;
            case 2:
                Composer $composer3 = (Composer) p0;
                int $changed3 = ((Number) p1).intValue();
                if (($changed3 & 3) != 2 || !$composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1041948803, $changed3, -1, "com.example.homeapp.ui.screens.tasks.TaskContextMenu.<anonymous> (TasksScreen.kt:1223)");
                    }
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, ComposableSingletons$TasksScreenKt.lambda10, $composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return H0.C_2.a;
            // Any classId other than 0, 1 or 2 renders the templates dialog button.
            default:
                Composer $composer4 = (Composer) p0;
                int $changed4 = ((Number) p1).intValue();
                if (($changed4 & 3) != 2 || !$composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(453484128, $changed4, -1, "com.example.homeapp.ui.screens.tasks.TemplatesDialog.<anonymous> (TasksScreen.kt:1324)");
                    }
                    ButtonKt.TextButton(this.$onClick, null, false, null, null, null, null, null, null, ComposableSingletons$TasksScreenKt.lambda11, $composer4, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return H0.C_2.a;
        }
    }
}
