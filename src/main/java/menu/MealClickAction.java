/*
 * Holds a one-argument callback and a meal; invoking it with no arguments passes that meal to the
 * callback and returns Unit.
 */
package menu;

import kotlin.Unit;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import ru.drabetra.klubochek.data.models.Meal;

public final class MealClickAction implements ZeroArgFunction {
    public final int kind;
    public final OneArgFunction callback;
    public final Meal meal;

    public MealClickAction(OneArgFunction callback, Meal meal, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.meal = meal;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // Both branches are identical, so every kind value ends in the same callback call with the
        // stored meal.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.meal);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.meal);
                return Unit.INSTANCE;
        }
    }
}
