/*
 * Zero-argument action that passes its captured shopping list to a one-argument callback, so a
 * click can carry its list.
 */
package app.listdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ListItemAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final ShoppingList list;

    public ListItemAction(Function1 action, ShoppingList shoppingList, int kind) {
        this.kind = kind;
        this.action = action;
        this.list = shoppingList;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same branch. The callback's return value is dropped and Unit
        // returned.
        switch (this.kind) {
            case 0:
            default:
                this.action.invoke(this.list);
                return Unit.INSTANCE;
        }
    }
}
