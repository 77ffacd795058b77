/*
 * Shows one family member as a single line of text, such as an option in a member filter. The line
 * is the member's avatar emoji, a space, then the display name, and both come from the OrDefault
 * getters. invoke takes the Composer and changed flags from the runtime and either skips or draws.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.FamilyMember;

public final class AssigneeNameTextLambda implements TwoArgFunction {
    public final FamilyMember member;

    public AssigneeNameTextLambda(FamilyMember member) {
        this.member = member;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // Skips only when the low two flag bits equal 2 and the composer reports skipping. Every
        // other case, including a forced recomposition, redraws the label.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(500883922, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.AssigneeFilterChip.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TasksScreen.kt:595)");
            }
            FamilyMember member = this.member;
            // The parts are joined with exactly one space. For example, an emoji E and the name
            // Ann give "E Ann".
            String s = member.getAvatarEmojiOrDefault() + " " + member.getDisplayNameOrDefault();
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            TextKt.Text__4IGK_g(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
