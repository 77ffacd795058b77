/*
 * Composable label that shows one family member as an avatar emoji followed by a display name. It
 * is built from the member captured at construction.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.FamilyMember;

public final class FamilyMemberLabel implements Function2 {
    /**
     * Both getters are read on each composition, so the label reflects the current values of this
     * member object.
     */
    public final FamilyMember member;

    public FamilyMemberLabel(FamilyMember member) {
        this.member = member;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // The body is skipped only when the low two bits of the flags are 2 and the composer
        // permits skipping. For example, flags 0 always draws.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1713879447, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ListEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListEditDialog.kt:291)");
            }
            FamilyMember member = this.member;
            // Emoji and name are joined by one space, so avatar A and name B render as "A B". The
            // text stays on one line with no soft wrap and is ellipsized when too long.
            TextKt.Text__4IGK_g(member.getMemberAvatarEmoji() + " " + member.getMemberDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
