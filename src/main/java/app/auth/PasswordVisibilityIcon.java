/*
 * Composable for a password field's trailing icon that reflects a shared visibility flag. The
 * caller owns the MutableState and this lambda only reads it. Because the read happens during
 * composition, toggling the flag elsewhere recomposes the icon.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.VisibilityKt;
import androidx.compose.material.icons.outlined.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

public final class PasswordVisibilityIcon implements kotlin.jvm.functions.Function2 {
    public final MutableState<Boolean> visibleState;

    public PasswordVisibilityIcon(MutableState<Boolean> visibleState) { this.visibleState = visibleState; }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(343560150, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.AuthFormContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreen.kt:207)");
            }

            // When visibleState is true, the icon offers to hide the password with the crossed-out
            // eye and the description "Hide password". When it is false, the icon shows the plain
            // eye with "Show password". Unlike the decorative icons, it carries a description for
            // screen readers.
            IconKt.Icon_ww6aTOc(
                ((Boolean) visibleState.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.Outlined.INSTANCE) : VisibilityKt.getVisibility(Icons.Outlined.INSTANCE),
                ((Boolean) visibleState.getValue()).booleanValue() ? "Скрыть пароль" : "Показать пароль",
                null, 0L, composerArg, 0, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
