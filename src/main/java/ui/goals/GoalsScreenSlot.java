/*
 * Fills two composable slots chosen by variant: variant 0 is the goals screen's floating action
 * button, and any other variant is the hint text in the profile danger-zone card. Both share the
 * hidden flag and one MutableState. Variant 0 hands the state to a remembered ClearAction that the
 * button runs on click, while the other variant reads the state as the typed String to choose its
 * message.
 */
package ui.goals;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import app.dashboard.ClearAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.settings.ProfileTabKt;

public final class GoalsScreenSlot implements Function2 {
    public final int variant;
    /**
     * In variant 0, true hides the button. In the other variant, true forces the plain instruction
     * whatever the state holds.
     */
    public final boolean hidden;
    /**
     * Must hold a String whenever variant is not 0, since that branch casts its value.
     */
    public final MutableState state;

    public GoalsScreenSlot(boolean hidden, MutableState state, int variant) {
        this.variant = variant;
        this.hidden = hidden;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        boolean hidden = this.hidden;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1546995580, flags, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalsScreen.<anonymous> (GoalsScreen.kt:133)");
                    }
                    // When hidden is true this branch emits nothing, leaving the slot empty.
                    if (!hidden) {
                        composer.startReplaceGroup(899553844);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Remembered with no keys, so the ClearAction is built once for this
                        // position and keeps the state it first captured; a later, different state
                        // object is not picked up.
                        if (rememberedValue == empty) {
                            rememberedValue = new ClearAction(state, 11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        // The button content is GoalsScreenLambdas.lambda1, which draws the add
                        // icon.
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA((Function0) rememberedValue, null, null, 0L, 0L, null, null, GoalsScreenLambdas.lambda1, composer, 12582918, 126);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObj;
                int flags2 = ((Number) changedObj).intValue();
                if ((flags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1590484925, flags2, -1, "ru.drabetra.klubochek.ui.screens.settings.DangerZoneCard.<anonymous>.<anonymous>.<anonymous> (ProfileTab.kt:437)");
                    }
                    String message;
                    // hidden true gives the instruction, and hidden false with an empty string
                    // also gives it. hidden false with text such as «abc» gives the mismatch
                    // warning.
                    if (!hidden) {
                        // touches the list so its class is initialized
                        List avatarEmojis = ProfileTabKt.avatarEmojis;
                        if (((String) state.getValue()).length() != 0) {
                            message = "Фраза не совпадает — напишите «УДАЛИТЬ» заглавными буквами";
                        } else {
                            message = "Напишите «УДАЛИТЬ» заглавными буквами";
                        }
                    } else {
                        message = "Напишите «УДАЛИТЬ» заглавными буквами";
                    }
                    TextKt.Text__4IGK_g(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodySmall(), composer2, 0, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
