package app.listdetail;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.functions.ZeroArgFunction;
import app.resume.CoroutineLauncher;
import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;
import ru.drabetra.klubochek.data.models.ShoppingList;

/**
 * Confirm action for the list dialog. Context, list and title are captured at construction, so the
 * work always uses the values from when the dialog was built.
 */
public final class ListDialogAction implements ZeroArgFunction {
    public final int kind;
    public final f1.y_2 scope;
    public final MutableState dismissState;
    public final Context context;
    public final ShoppingList list;
    public final String listTitle;

    public ListDialogAction(f1.y_2 scope, MutableState mutableState, Context context, ShoppingList shoppingList, String str, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.dismissState = mutableState;
        this.context = context;
        this.list = shoppingList;
        this.listTitle = str;
    }

    @Override
    public final Object invoke() {
        H0.C_2 unit = H0.C_2.a;
        f1.y_2 coroutineScope = this.scope;
        Context context = this.context;
        String str = this.listTitle;
        ShoppingList shoppingList = this.list;
        MutableState mutableState = this.dismissState;
        // both kinds close the dialog; they differ only in the coroutine launched on the IO dispatcher
        switch (this.kind) {
            case 0:
                // The dialog closes on the calling thread before the coroutine is launched, so it
                // does not wait for the export to start, finish or fail.
                mutableState.setValue(Boolean.FALSE);
                DefaultDispatcher defaultDispatcher = app.resume.I.a;
                // The work is launched in the given scope on the IO dispatcher and runs outside
                // the UI thread.
                CoroutineLauncher.launch(coroutineScope, IoDispatcher.INSTANCE, null, new ExportListAction(context, shoppingList, str, null), 2);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                DefaultDispatcher defaultDispatcher2 = app.resume.I.a;
                CoroutineLauncher.launch(coroutineScope, IoDispatcher.INSTANCE, null, new ListExportAction(context, shoppingList, str, null), 2);
                return unit;
        }
    }
}
