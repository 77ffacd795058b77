/*
 * Renders one of four fixed Russian texts as a Compose Text, picked by the kind given to the
 * constructor; the four public singletons cover kinds 0 to 3. Kinds 0 to 2 produce short field
 * labels with identical Text arguments. The default branch produces a longer explanatory sentence
 * with a different set of arguments. ComposableSingletons wraps the dish, sauce and product
 * singletons.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

// 0: dishLabelContent
// 1: productLabelContent
// 2: sauceLabelContent
// 3: menuHistoryText
public final class MenuLabelLambda implements Function2 {
    /**
     * Any value outside 0 to 2 falls into the default branch and shows the explanatory sentence,
     * not only 3.
     */
    public final int kind;
    public MenuLabelLambda(int kind) { this.kind = kind; }

    /**
     * invoke reads nothing but kind, so one shared object can serve any number of callers.
     */
    public static final MenuLabelLambda dishLabel = new MenuLabelLambda(0);
    public static final MenuLabelLambda productLabel = new MenuLabelLambda(1);
    public static final MenuLabelLambda sauceLabel = new MenuLabelLambda(2);
    public static final MenuLabelLambda menuHistoryText = new MenuLabelLambda(3);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case repeats the same skip check: when the flags' low two bits are 2 and the
        // composer is skipping, it jumps to the group end, since the text is constant.
        switch (kind) {
            case 0: /* dishLabelContent */ {
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals the key ComposableSingletons gives
                        // dishLabelContent.
                        ComposerKt.traceEventStart(-1038175555, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-1.<anonymous> (MealEditDialog.kt:137)");
                    }
                    String str = "Блюдо";
                    int changed = 6;
                    // The arguments are identical for kinds 0 to 2, including a maxLines argument
                    // of 1; only the string and the trace key differ between them.
                    TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, changed, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Each branch returns Unit.INSTANCE whether it skipped or drew.
                return Unit.INSTANCE;
            }
            case 1: /* productLabelContent */ {
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1695391805, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-11.<anonymous> (MealEditDialog.kt:521)");
                    }
                    String str = "Продукт";
                    int changed = 6;
                    TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, changed, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: /* sauceLabelContent */ {
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(364529062, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MealEditDialogKt.lambda-2.<anonymous> (MealEditDialog.kt:147)");
                    }
                    String str = "Соус/специи";
                    int changed = 6;
                    TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, changed, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: /* menuHistoryText */ {
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1846046990, i, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-5.<anonymous> (MenuScreen.kt:299)");
                    }
                    String str = "Блюда прошлой недели попадут в свободные приёмы текущей. Занятое не изменится.";
                    Modifier modifier = null;
                    long j = 0L;
                    int changed = 6;
                    int defaults = 131070;
                    // Differs from the label calls in three arguments: maxLines is passed as 0
                    // rather than 1, the second flag word as 0 rather than 3072, and the defaults
                    // mask as 131070. Keep these three together when editing, since the mask
                    // decides which of the passed values Text actually uses.
                    TextKt.Text__4IGK_g(str, modifier, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed, 0, defaults);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
