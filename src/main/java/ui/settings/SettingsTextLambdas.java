/*
 * Draws fixed Russian-language labels and a notice as Compose Text, with one shared instance per
 * message, and kind picks the branch inside invoke. Every branch follows the same order: read the
 * change mask, skip when Compose allows it, otherwise open an optional trace section, emit the
 * text and close the trace. Kinds 0 to 4 are single-line labels and kind 5 is a longer paragraph.
 * Kind 6, like any other value, emits nothing. appCodeLabel reaches the UI through
 * SettingsComposables4.lambda9.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTextLambdas implements Function2 {
    /**
     * Fixed per instance. The seven constants use 0 through 6, and the switch sends anything
     * outside 0 to 5 to the empty branch.
     */
    public final int kind;
    /**
     * The constants hold no state, so one instance can serve any number of call sites. The public
     * constructor allows further instances, but only kinds 0 to 5 draw anything.
     */
    public static final SettingsTextLambdas appCodeLabel = new SettingsTextLambdas(0);
    public static final SettingsTextLambdas passwordLabel = new SettingsTextLambdas(1);
    public static final SettingsTextLambdas emailCodeLabel = new SettingsTextLambdas(2);
    public static final SettingsTextLambdas cancelWordLabel = new SettingsTextLambdas(3);
    public static final SettingsTextLambdas cardDigitsLabel = new SettingsTextLambdas(4);
    public static final SettingsTextLambdas autoRenewOffNotice = new SettingsTextLambdas(5);
    public static final SettingsTextLambdas emptyContent = new SettingsTextLambdas(6);

    public SettingsTextLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case does its own casts: composerArg must be a Composer and changedArg a Number, or
        // the cast throws before anything is drawn.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Low two bits equal to 2 mean the caller reports no change; together with
                // getSkipping this lets the composer keep the previous output and jump past the
                // group.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is checked at both start and end, so the start and end events stay
                    // paired; each branch uses its own key.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(26604394, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SecurityTabKt.lambda-9.<anonymous> (SecurityTab.kt:291)");
                    }
                    // Label for the code from the app. Like cases 1 to 4, it passes 1 as the line
                    // limit.
                    TextKt.Text__4IGK_g("Код из приложения", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(601465027, intValue2, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-13.<anonymous> (SubscriptionTab.kt:696)");
                    }
                    // Password label.
                    TextKt.Text__4IGK_g("Пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-30211540, intValue3, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-14.<anonymous> (SubscriptionTab.kt:703)");
                    }
                    // Label for the code from the e-mail, offered for when there is no password.
                    TextKt.Text__4IGK_g("Код из письма (если нет пароля)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(454425291, intValue4, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-15.<anonymous> (SubscriptionTab.kt:712)");
                    }
                    // Asks the user to type the word shown in guillemets, so the label itself
                    // states the exact word expected.
                    TextKt.Text__4IGK_g("Введите слово «ОТКАЗАТЬСЯ»", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer4, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(639846422, intValue5, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-2.<anonymous> (SubscriptionTab.kt:323)");
                    }
                    // Label asking for the last 4 digits of the card.
                    TextKt.Text__4IGK_g("Последние 4 цифры карты", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer5, 6, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-799504950, intValue6, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-20.<anonymous> (SubscriptionTab.kt:750)");
                    }
                    // Notice that auto-renewal will be turned off, that the subscription stays
                    // active until the end of the paid period and is then cancelled. Unlike cases
                    // 0 to 4, it does not pass 1 as the line limit and its mask arguments differ,
                    // so it is not given the one-line limit the labels get.
                    TextKt.Text__4IGK_g("Автосписание будет выключено. Подписка продолжит действовать до конца оплаченного периода, затем она будет отменена.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reached by emptyContent and by any kind outside 0 to 5. It only opens and closes the
            // trace section, so the slot it fills stays empty.
            default:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Number) changedArg).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1143306817, intValue7, -1, "ru.drabetra.klubochek.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-21.<anonymous> (SubscriptionTab.kt:1026)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
