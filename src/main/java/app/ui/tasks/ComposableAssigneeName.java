/*
 * Composable content that shows one captured family member as a line of text, built from the
 * member's avatar-emoji and display-name getters that end in OrDefault. Each call goes through the
 * standard Compose bracket: it skips when the composer allows, and otherwise optionally opens a
 * trace, emits the Text and closes the trace.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;
import ru.drabetra.klubochek.data.models.FamilyMember;

public final class ComposableAssigneeName implements TwoArgFunction {
    /**
     * Read on every invocation and never replaced; a null member would throw NullPointerException
     * at the getter calls.
     */
    public final FamilyMember member;

    public ComposableAssigneeName(FamilyMember familyMember) {
        this.member = familyMember;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // Example: a changed mask of 2, with the composer skipping, jumps to skipToGroupEnd and no
        // text is rebuilt; a mask of 0 or 1 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1184833833, changed, -1,
                        "ru.drabetra.klubochek.ui.screens.tasks.AssigneeDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskEditDialog.kt:488)");
            }
            FamilyMember familyMember = member;
            // The text is the avatar emoji, a single space and the display
            // name, in that order.
            String string = familyMember.getAvatarEmojiOrDefault() + " " + (
                    familyMember.getDisplayNameOrDefault());
            // Text that overflows is cut with TextOverflow's ellipsis rather than spilling past
            // its bounds.
            TextKt.Text__4IGK_g(
                    string,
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
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
