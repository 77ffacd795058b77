/*
 * Composable body that draws a Material3 icon button whose click runs a NavigationAction bound to
 * a NavHostController. kind selects one of two near-identical variants that differ in group keys,
 * NavigationAction code and icon content. Both remember the click handler in the composition, so
 * recompositions reuse it until the controller instance changes. Build one instance per use, with
 * the controller it should act on.
 */
package app.listdetail;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;
import app.navigation.NavigationAction;
import androidx.navigation.NavHostController;
import app.ui.tasks.BackIconLambda;

public final class NavIconButtonComposable implements TwoArgFunction {
    /**
     * 0 uses NavigationAction code 3 with ListDetailLambdaA as the icon; any other value uses code
     * 5 with BackIconLambda.instance.
     */
    public final int kind;
    public final NavHostController navigator;

    public NavIconButtonComposable(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // kind 0 serves the list detail screen, any other kind the task detail screen
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) value;
                int intValue = ((Number) changed).intValue();
                // Low bits of 2 in changed with a skipping composer mean no input changed, so the
                // whole button group is skipped.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1462174920, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ListDetailScreen.<anonymous>.<anonymous>.<anonymous> (ListDetailScreen.kt:159)");
                    }
                    // The replace group with its fixed key scopes the remembered slot, so
                    // rememberedValue below reads what this group stored on the previous pass. The
                    // group must be closed by endReplaceGroup before IconButton is called.
                    composer.startReplaceGroup(-1673643195);
                    NavHostController listState = this.navigator;
                    // changedInstance compares by identity with the controller recorded last time.
                    // A different NavHostController forces a fresh handler, while the same one
                    // lets the stored handler be reused.
                    boolean changedInstance = composer.changedInstance(listState);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty marks a pass with nothing stored yet. Either condition builds and
                    // stores a new NavigationAction; otherwise the stored one is cast and reused.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(listState, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The trailing ints are changed and default flags for IconButton and must stay
                    // in step with the arguments passed.
                    IconButtonKt.IconButton(onClick, null, false, null, null, ListDetailComposables.ListDetailLambdaA, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) value;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1701019144, intValue2, -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskDetailScreen.<anonymous>.<anonymous>.<anonymous> (TaskDetailScreen.kt:133)");
                    }
                    // Uses the same remember scheme as kind 0 under a different group key, which
                    // keeps the two variants' slots in separate groups.
                    composer2.startReplaceGroup(-73689357);
                    NavHostController listState2 = this.navigator;
                    boolean changedInstance2 = composer2.changedInstance(listState2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new NavigationAction(listState2, 5);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    // BackIconLambda.instance is cast to Function2 because IconButton takes its
                    // content as a function of the composer and the changed flags.
                    IconButtonKt.IconButton(onClick2, null, false, null, null, (kotlin.jvm.functions.Function2) BackIconLambda.instance, composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
