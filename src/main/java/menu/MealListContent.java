/*
 * Holds the arguments of a MenuScreenKt.WeekMealCell call (item list, two flags, spacing, two
 * callbacks and a modifier) and replays that call with the composer it is given.
 */
package menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class MealListContent implements U0.e_2 {
    public final List items;
    public final boolean expanded;
    public final boolean loading;
    public final float spacing;
    public final U0.a_2 onItemClick;
    public final U0.c_2 itemContent;
    public final Modifier modifier;
    public final int changed;

    public MealListContent(List items, boolean expanded, boolean loading, float spacing, U0.a_2 onItemClick, U0.c_2 itemContent, Modifier modifier, int changed) {
        this.items = items;
        this.expanded = expanded;
        this.loading = loading;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        ((Integer) p2).intValue();
        // As in MealEditDialogContent, the second argument is discarded after its Integer cast,
        // and the captured flags with the lowest bit set mark the replay as forced; items is
        // passed on as the same reference this object holds.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        MenuScreenKt.WeekMealCell(items, expanded, loading, spacing, onItemClick, itemContent, modifier, composer, changedFlags);
        return H0.C_2.a;
    }
}
