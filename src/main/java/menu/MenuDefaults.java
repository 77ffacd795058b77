/*
 * Re-exposes MealPlanViewModel.mealTypes as defaultItems; both fields refer to the same list.
 */
package menu;

import java.util.List;

public abstract class MenuDefaults {
    public static final List defaultItems;

    static {
        List mealTypes = MealPlanViewModel.mealTypes;
        defaultItems = MealPlanViewModel.mealTypes;
    }
}
