/*
 * Click action that hands one captured transaction to a one-argument callback, either as the
 * Transaction object or as its id string.
 */
package app.ui.budget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.drabetra.klubochek.data.models.Transaction;

public final class TransactionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Transaction transaction;

    public TransactionCallback(Function1 callback, Transaction transaction, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the whole Transaction; kind 1 and every other kind pass getId(), so those
        // kinds differ only in which callback the caller supplied.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.transaction);
                return Unit.INSTANCE;
            case 1:
                String str = this.transaction.getId();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = this.transaction.getId();
                this.callback.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
