/*
 * Draws the eye icon at the end of a password field, choosing both the image and its spoken
 * description from a Boolean state passed in at construction. Because the state is read during
 * composition, a new value written to it elsewhere makes this content recompose and swap the icon.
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

public final class PasswordToggleIcon implements kotlin.jvm.functions.Function2 {

    /**
     * Must hold a Boolean; true means the password is currently shown, so the icon offers to hide
     * it.
     */
    public final MutableState passwordVisible;

    public PasswordToggleIcon(MutableState mutableState) {
        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With mask bits equal to 2 and a skipping composer, the previous icon is kept and the
        // state is not read.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(160941660, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:282)");
            }
            MutableState mutableState = this.passwordVisible;
            // Reads the state twice, once for the image and once for the description: true gives
            // the crossed-out eye with the hide text, false the plain eye with the show text.
            IconKt.Icon_ww6aTOc(((Boolean) ((State) mutableState).getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.Outlined.INSTANCE) : VisibilityKt.getVisibility(Icons.Outlined.INSTANCE), ((Boolean) ((State) mutableState).getValue()).booleanValue() ? "Скрыть пароль" : "Показать пароль", null, 0, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
