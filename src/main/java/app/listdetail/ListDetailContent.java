/*
 * Restart lambda for the list context menu. It holds the list, the seven action callbacks and the
 * original flags, and on re-invocation calls ListContextMenu with them, so only that menu is
 * recomposed.
 */
package app.listdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ListDetailContent implements Function2 {
    public final ShoppingList list;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onArchive;
    public final Function0 onAddItem;
    public final Function0 onFilterChange;
    public final Function0 onClearChecked;
    /**
     * Flags from the first call, kept so that a restart can replay them.
     */
    public final int changedFlags;

    public ListDetailContent(ShoppingList list, Function0 onEdit, Function0 onDelete, Function0 onShare, Function0 onArchive, Function0 onAddItem, Function0 onFilterChange, Function0 onClearChecked, int changedFlags) {
        this.list = list;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onArchive = onArchive;
        this.onAddItem = onAddItem;
        this.onFilterChange = onFilterChange;
        this.onClearChecked = onClearChecked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them for the
        // restarted call.
        int localChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Callbacks are passed by position in constructor order, so reordering either list changes
        // which action each parameter receives.
        ListsScreenKt.ListContextMenu(this.list, this.onEdit, this.onDelete, this.onShare, this.onArchive, this.onAddItem, this.onFilterChange, this.onClearChecked, composer, localChanged);
        return Unit.INSTANCE;
    }
}
