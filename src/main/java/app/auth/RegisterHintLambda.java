/*
 * Composables for three fixed hint paragraphs on the registration screen, folded into one class
 * and picked by an int. Each preset instance carries its variant and invoke switches on it. Every
 * branch repeats the same skip check, optional trace events and a bodySmall Text call; only the
 * trace key and the message differ.
 */
package app.auth;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Hint texts under the family code, referral code and promo code fields; variant selects which one.
public final class RegisterHintLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The value is fixed at construction. 0 and 1 select their own text, and every other value,
     * negatives included, falls through to the default text.
     */
    public final int variant;

    public RegisterHintLambda(int variant) { this.variant = variant; }

    /**
     * The three presets are created once and reused, so each hint lambda keeps its identity across
     * recompositions.
     */
    public static final RegisterHintLambda firstVariant = new RegisterHintLambda(0);
    public static final RegisterHintLambda secondVariant = new RegisterHintLambda(1);
    public static final RegisterHintLambda thirdVariant = new RegisterHintLambda(2);

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The composer and flags are unpacked inside each case rather than before the switch, so
        // each case is a complete, self-contained body.
        switch (variant) {
            case 0: {
                Composer composerArg = (Composer) $composer;
                int changedArg = ((Number) $changed).intValue();
                // Low bits equal to 2 together with a skipping composer mean nothing changed, so
                // the else branch keeps the earlier output.
                if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Each branch passes its own trace key, so tracing tools can tell the
                        // three hints apart.
                        ComposerKt.traceEventStart(-1960567798, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-16.<anonymous> (RegisterScreen.kt:315)");
                    }
                    // This text tells the user that entering a relative's code places them in the
                    // family's space as soon as their email is confirmed.
                    TextKt.Text__4IGK_g(
                        "Есть код от близких? Введите его — после подтверждения почты вы сразу "
                            + "попадёте в пространство вашей семьи.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        MaterialTheme.INSTANCE
                            .getTypography(composerArg, MaterialTheme.$stable)
                            .getBodySmall(),
                        composerArg, 6, 0, 65534
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerArg.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composerArg = (Composer) $composer;
                int changedArg = ((Number) $changed).intValue();
                if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1926375883, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-19.<anonymous> (RegisterScreen.kt:337)");
                    }
                    // This text promises the user's family a free month of subscription, and the
                    // friend who shared the code a 20% discount on renewal.
                    TextKt.Text__4IGK_g(
                        "Друг поделился своим кодом? Введите его — ваша семья получит месяц "
                            + "подписки бесплатно, а другу достанется скидка 20% на продление.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        MaterialTheme.INSTANCE
                            .getTypography(composerArg, MaterialTheme.$stable)
                            .getBodySmall(),
                        composerArg, 6, 0, 65534
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerArg.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for variant 2 and for any value other than 0 or 1.
            default: {
                Composer composerArg = (Composer) $composer;
                int changedArg = ((Number) $changed).intValue();
                if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1518352268, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-22.<anonymous> (RegisterScreen.kt:360)");
                    }
                    // This text gives the promo code format: Latin letters and digits, at most 16
                    // characters. The message only informs the user; this class checks nothing.
                    TextKt.Text__4IGK_g(
                        "Есть промокод из рекламы? Введите его — скидка применится к оплате "
                            + "подписки. Код — латинские буквы и цифры, до 16 символов.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        MaterialTheme.INSTANCE
                            .getTypography(composerArg, MaterialTheme.$stable)
                            .getBodySmall(),
                        composerArg, 6, 0, 65534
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
    }
}
