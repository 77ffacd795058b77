/*
 * Composable content lambda that draws one line of text for a family member: the avatar emoji, a
 * space, then the display name.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.FamilyMember;

public final class FamilyMemberText implements Function2 {
    public final FamilyMember member;

    public FamilyMemberText(FamilyMember familyMember) {
        this.member = familyMember;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flags equal 2 when no input changed. If the composer also allows
        // skipping, the body is skipped and the previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a composition trace is active; the start here is matched by
            // the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1996272312, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.TransferOwnershipDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FamilyTab.kt:526)");
            }
            FamilyMember familyMember = this.member;
            // For example, emoji E and name N are joined into "E N". Text that does not fit ends
            // in an ellipsis.
            TextKt.Text__4IGK_g(familyMember.getMemberAvatarEmoji() + " " + familyMember.getMemberDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
