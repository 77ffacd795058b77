/*
 * Stateless composable that shows a fixed notice. The notice says the account was created but the
 * link email could not be sent, and tells the user to request it again and, if it still does not
 * arrive, to write to the developer from the settings screens. Color and type come from the
 * current MaterialTheme.
 */
package app.auth;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class ErrorTextLambda implements kotlin.jvm.functions.Function2 {
    public static final ErrorTextLambda INSTANCE = new ErrorTextLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578203925, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-26.<anonymous> (RegisterScreen.kt:648)");
            }
            // The theme is read through the composer, so a theme change recomposes this text with
            // the new colors and typography.
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The text is padded by 12 dp on all sides. It uses the onErrorContainer color role,
            // which is meant for content on an error container, with compact bodySmall type. The
            // message is a literal, so it does not follow the device language.
            TextKt.Text__4IGK_g(
                "Аккаунт создан, но письмо со ссылкой не удалось отправить. Запросите "
                    + "письмо повторно — если оно не придёт, сообщите нам через "
                    + "«Настройки» → «О приложении» → «Написать разработчику».",
                PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)),
                theme.getColorScheme(composerArg, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.getTypography(composerArg, MaterialTheme.$stable).getBodySmall(),
                composerArg, 54, 0, 65528
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
