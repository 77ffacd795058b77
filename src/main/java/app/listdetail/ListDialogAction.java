/*
 * Click handler for a list dialog. Each invocation first sets the captured state to false and then
 * starts one background coroutine in the given scope, handing it the context, list and title. kind
 * picks which coroutine body, ExportListAction or ListExportAction, is launched. The launched work
 * outlives this call and ends if the scope is cancelled.
 */
package app.listdetail;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ListDialogAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * 0 selects ExportListAction; any other value selects ListExportAction.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState dismissState;
    public final Context context;
    public final ShoppingList list;
    /**
     * Handed to the coroutine body exactly as given; nothing here checks it against list.
     */
    public final String listTitle;

    public ListDialogAction(CoroutineScope scope, MutableState mutableState, Context context, ShoppingList shoppingList, String str, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.dismissState = mutableState;
        this.context = context;
        this.list = shoppingList;
        this.listTitle = str;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        String str = this.listTitle;
        ShoppingList shoppingList = this.list;
        MutableState mutableState = this.dismissState;
        // both kinds close the dialog; they differ only in the coroutine launched on the IO dispatcher
        switch (this.kind) {
            case 0:
                // The state changes synchronously before launching, so recomposition can react at
                // once. launch returns without waiting for the IO work to finish.
                mutableState.setValue(Boolean.FALSE);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportListAction(context, shoppingList, str, null));
                return unit;
            default:
                // Same order as kind 0: the state is updated first, then the other coroutine body
                // is started on the IO dispatcher.
                mutableState.setValue(Boolean.FALSE);
                CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ListExportAction(context, shoppingList, str, null));
                return unit;
        }
    }
}
