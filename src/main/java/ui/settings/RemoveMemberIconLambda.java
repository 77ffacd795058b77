/*
 * Draws the person-remove icon with the content description "Удалить", tinted with the current
 * Material theme's error colour. It has no state, and its single shared instance backs
 * SettingsComposables2.settingsLambdaG.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonRemoveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Icon of the remove-member button, tinted with the theme's error colour.
 */
public final class RemoveMemberIconLambda implements U0.e_2 {
    public static final RemoveMemberIconLambda INSTANCE = new RemoveMemberIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int eventBefore = ((Number) changedArg).intValue();
        int openedIndex = eventBefore;
        // This is 1 only when the low two bits of the changed value equal 2 and the composer can
        // skip. For example, a changed value of 6 gives 6 & 3 = 2, so the body may skip.
        int maxantialiasedTexture = (3 & openedIndex) == 2 && composer.getSkipping() ? 1 : 0;
        if (maxantialiasedTexture == 0) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key given to composableLambdaInstance for
                // settingsLambdaG.
                ComposerKt.traceEventStart(-1929563417, eventBefore, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$FamilyTabKt.lambda-7.<anonymous> (FamilyTab.kt:404)");
            }
            // The tint is read from the theme on each run, so a theme change reaches the icon.
            IconKt.Icon_ww6aTOc(PersonRemoveKt.getPersonRemove(Icons.INSTANCE.getDefault()), "Удалить", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
