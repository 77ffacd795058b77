/*
 * Draws one of two text buttons on the menu screen, chosen by kind, whose click handler is a
 * MenuActionHandler built from the view model and action code 10 or 11. Each branch keeps the
 * handler in the composer's remembered slot so that recompositions reuse it. It builds a new one
 * only on first composition or when the view model instance changes. The label comes from
 * MenuComposables.composableLambda2 or composableLambda3.
 */
package menu;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// 0: onClick = MenuActionHandler(viewModel, 10)
// 1: onClick = MenuActionHandler(viewModel, 11)
public final class MenuButtonLambda implements U0.e_2 {
    /**
     * Only 0 selects the first branch; every other value, not just 1, takes the second.
     */
    public final int kind;
    /**
     * Serves both as the remember key and as the handler's target, so passing a different view
     * model yields a fresh handler.
     */
    public final MealPlanViewModel viewModel;

    public MenuButtonLambda(MealPlanViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;

                int i = ((Number) p2).intValue();
                // Runs the body unless the low two flag bits equal 2 and the composer is skipping,
                // in which case the else branch keeps the previous output.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(50070487, i, -1, "ru.drabetra.klubochek.ui.screens.menu.MenuScreen.<anonymous> (MenuScreen.kt:307)");
                    }

                    // startReplaceGroup and endReplaceGroup bracket the remember logic and must
                    // stay paired, with the end call placed before TextButton is emitted.
                    composer.startReplaceGroup(1763397908);
                    Object rKey = this.viewModel;

                    int changed = composer.changedInstance(rKey) ? 1 : 0;
                    Object rRes = composer.rememberedValue();
                    // getEmpty() marks a slot that was never written, so the first composition
                    // always creates the handler; after that, only a view model instance that
                    // changedInstance reports as different replaces it.
                    if (changed != 0 || rRes == Composer.Companion.getEmpty()) {
                        rRes = new MenuActionHandler(viewModel, 10);

                        composer.updateRememberedValue(rRes);
                    }
                    U0.a_2 rLambda = (U0.a_2) rRes;

                    composer.endReplaceGroup();
                    ButtonKt.TextButton(rLambda, null, false, null, null, null, null, null, null, MenuComposables.composableLambda2, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return H0.C_2.a;
            }
            default: {
                Composer composer = (Composer) p1;

                int j = ((Number) p2).intValue();
                // Same steps as kind 0, with its own trace and group keys, action code 11 and the
                // second label.
                if ((j & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1567369963, j, -1, "ru.drabetra.klubochek.ui.screens.menu.MenuScreen.<anonymous> (MenuScreen.kt:310)");
                    }

                    composer.startReplaceGroup(1763403702);
                    Object rKey2 = this.viewModel;

                    int changed = composer.changedInstance(rKey2) ? 1 : 0;
                    Object rRes2 = composer.rememberedValue();
                    if (changed != 0 || rRes2 == Composer.Companion.getEmpty()) {
                        rRes2 = new MenuActionHandler(viewModel, 11);

                        composer.updateRememberedValue(rRes2);
                    }
                    U0.a_2 rLambda2 = (U0.a_2) rRes2;

                    composer.endReplaceGroup();
                    ButtonKt.TextButton(rLambda2, null, false, null, null, null, null, null, null, MenuComposables.composableLambda3, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return H0.C_2.a;
            }
        }
    }
}
