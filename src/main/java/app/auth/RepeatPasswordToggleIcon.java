/*
 * Draws the show or hide eye icon for a password field from whatever Boolean state the caller
 * passes in. Reading that state during composition ties this content to it, so toggling the value
 * recomposes the icon with a new image and description.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.VisibilityKt;
import androidx.compose.material.icons.outlined.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class RepeatPasswordToggleIcon implements kotlin.jvm.functions.Function2 {

    /**
     * Must hold a Boolean; a non-Boolean value would fail the cast when the icon is drawn.
     */
    public final MutableState passwordVisible;

    public RepeatPasswordToggleIcon(MutableState mutableState) {
        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the mask bits equal 2 and the composer is skipping, the earlier icon stays and
        // nothing is read.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(568965275, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:249)");
            }
            State state = this.passwordVisible;
            // True selects the crossed-out eye and the hide description, false the plain eye and
            // the show description; both choices read the same state.
            IconKt.Icon_ww6aTOc(((Boolean) state.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.Outlined.INSTANCE) : VisibilityKt.getVisibility(Icons.Outlined.INSTANCE), ((Boolean) state.getValue()).booleanValue() ? "Скрыть пароль" : "Показать пароль", null, 0, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
