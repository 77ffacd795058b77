/*
 * Composable content lambda for the subscription tab that draws a TextButton whose click action
 * and label depend on the variant. Each branch first checks whether the composition can be
 * skipped. If not, it reads a remembered click handler and creates a new FamilyActionLambda, with
 * a branch-specific number (7, 8, 11 or 14), only when the view model instance changed or nothing
 * was stored yet. The handler then goes to TextButton together with a shared label from
 * ComposableSingletons.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import U0.Function0;
import U0.Function2;

public final class SubscriptionButtonContent implements Function2 {
    /**
     * Values 0, 1 and 2 select their own buttons; any other value takes the default branch.
     */
    public final int variant;

    /**
     * The view model captured by each remembered click handler; replacing it with a different
     * instance causes a new handler to be built.
     */
    public final SettingsViewModel viewModel;

    public SubscriptionButtonContent(SettingsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }

    @Override // U0.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // The low two bits equal 2 when nothing changed. If the composer also allows
                // skipping, the button is not emitted again and the previous output stays.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2045896955, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous> (SubscriptionTab.kt:758)");
                    }
                    // startReplaceGroup and endReplaceGroup must stay paired around the remember
                    // block. Each branch's own group key keeps its stored handler apart from the
                    // others.
                    composer.startReplaceGroup(1409498025);
                    // Records the view model in the slot table and reports whether it differs from
                    // the instance seen last time.
                    boolean changedInstance = composer.changedInstance(settingsViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // A handler is built on first composition, when the slot is empty, or when the
                    // view model changed. Otherwise the stored handler is reused, so TextButton
                    // receives the same onClick object.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FamilyActionLambda(settingsViewModel, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The remembered handler becomes onClick, and lambdaQ supplies the button's
                    // content.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons.lambdaQ, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            // Same pattern as variant 0, with its own trace key and group key.
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1547340153, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous> (SubscriptionTab.kt:763)");
                    }
                    composer.startReplaceGroup(1409507980);
                    boolean changedInstance2 = composer.changedInstance(settingsViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Variant 1 builds its handler with 8 and shows lambdaR as the label.
                        rememberedValue2 = new FamilyActionLambda(settingsViewModel, 8);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposableSingletons.lambdaR, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            // Same skip check, remember block and TextButton call, for a nested part of the
            // subscription content.
            case 2:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1300108304, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous>.<anonymous> (SubscriptionTab.kt:551)");
                    }
                    composer.startReplaceGroup(-53431023);
                    boolean changedInstance3 = composer.changedInstance(settingsViewModel);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Variant 2 builds its handler with 11 and uses lambdaG for the label.
                        rememberedValue3 = new FamilyActionLambda(settingsViewModel, 11);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, ComposableSingletons.lambdaG, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            // Any other variant builds its handler with 14 and labels the button with lambdaK.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(233181932, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous>.<anonymous> (SubscriptionTab.kt:645)");
                    }
                    composer.startReplaceGroup(-53271924);
                    boolean changedInstance4 = composer.changedInstance(settingsViewModel);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new FamilyActionLambda(settingsViewModel, 14);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue4, null, false, null, null, null, null, null, null, ComposableSingletons.lambdaK, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        // Every path ends here; the button is emitted into the composer as a side effect, and the
        // lambda itself returns only Unit.
        return H0.Unit.INSTANCE;
    }
}
