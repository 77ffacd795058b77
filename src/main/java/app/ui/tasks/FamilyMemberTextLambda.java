/*
 * Renders a family member as one text line: the avatar emoji, a space, then the display name. The
 * composition runtime calls invoke with the Composer and changed flags. invoke then skips or
 * redraws the label, with trace markers around the drawing.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.FamilyMember;

public final class FamilyMemberTextLambda implements TwoArgFunction {
    public final FamilyMember member;

    public FamilyMemberTextLambda(FamilyMember member) {
        this.member = member;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are written only while a composition trace is active. Each start
                // is paired with the end call after the text.
                ComposerKt.traceEventStart(-1148660747, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskEditDialog.kt:378)");
            }
            FamilyMember member = this.member;
            // Both parts come from the OrDefault getters. For example, an emoji E and the name Ann
            // give "E Ann".
            String s = member.getAvatarEmojiOrDefault() + " " + member.getDisplayNameOrDefault();
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The ellipsis overflow and a max-lines value of 1 keep long names on one line.
            TextKt.Text__4IGK_g(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
