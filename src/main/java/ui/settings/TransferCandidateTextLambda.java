/*
 * Renders the one-line label of a transfer option in the danger zone card. It joins the word
 * 'Передать' (transfer), the candidate's avatar emoji and the display name, then passes the result
 * through StringUtils.normalizeText.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import app.text.StringUtils;

import ru.drabetra.klubochek.data.repo.DeleteCandidate;

public final class TransferCandidateTextLambda implements TwoArgFunction {
    public final DeleteCandidate $option;

    public TransferCandidateTextLambda(DeleteCandidate deleteCandidate) {
        this.$option = deleteCandidate;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String avatarEmoji;
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-401586011, $changed, -1, "com.example.homeapp.ui.screens.settings.DangerZoneCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileTab.kt:375)");
            }
            // A missing emoji becomes an empty string, so the label does not show the text 'null'
            // in its place.
            if (this.$option.avatarEmoji == null) {
                avatarEmoji = "";
            } else {
                avatarEmoji = this.$option.avatarEmoji;
            }
            // For a candidate with no emoji and the name 'Guest', the built text is 'Передать
            // Guest' with two spaces before normalizeText. Whatever normalizeText returns is what
            // gets displayed.
            TextKt.Text__4IGK_g(StringUtils.normalizeText(new StringBuilder().append("Передать ").append(avatarEmoji).append(' ').append(this.$option.displayName).toString()).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
