package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.drabetra.klubochek.data.models.FamilyMember;

/**
 * Chip or menu label for one family member, drawn on a single line.
 */
public final class FamilyMemberLabelLambda implements Function2 {
    public final FamilyMember member;

    public FamilyMemberLabelLambda(FamilyMember member) {
        this.member = member;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changedObj).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573056269, flags, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GoalEditDialog.kt:243)");
            }
            FamilyMember familyMember = this.member;
            // Joins the avatar emoji, one space and the display name, in that order, using the
            // member's getters with their defaults. Soft wrap is off and maxLines is 1, so a long name ends in an
            // ellipsis.
            TextKt.Text__4IGK_g(familyMember.getMemberAvatarEmoji() + " " + familyMember.getMemberDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
