/*
 * Captures every argument of EventEditDialogKt.eventEditDialog so the dialog can be composed again
 * with the same values. invoke takes the composer from its first argument, derives two
 * changed-flag values from stored ints and forwards all the captured values in constructor order.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class CalendarContentLambda implements U0.e_2 {

    public final List events;
    public final List categories;
    public final U0.c_2 onSelect;
    public final U0.e_2 onDismiss;
    public final U0.a_2 onConfirm;
    public final U0.a_2 onCancel;
    public final U0.a_2 onDelete;
    public final U0.a_2 onEdit;
    public final U0.g onDateChange;
    public final U0.e_2 content;
    public final U0.a_2 onClose;
    public final String title;
    public final EventForm dateRange;
    public final boolean isEditable;
    public final boolean isFiltered;
    public final boolean isCompact;
    public final boolean isVisible;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Parameters follow the order in which invoke passes values to eventEditDialog, not the order
     * the fields are declared. Keep the two lists aligned when adding an argument.
     */
    public CalendarContentLambda(boolean isEditable, EventForm dateRange, boolean isFiltered, List events, String title,
                                 boolean isCompact, boolean isVisible, List categories, U0.c_2 onSelect, U0.e_2 onDismiss,
                                 U0.a_2 onConfirm, U0.a_2 onCancel, U0.a_2 onDelete, U0.a_2 onEdit,
                                 U0.g onDateChange, U0.e_2 content, U0.a_2 onClose, int width, int height, int padding) {
        this.isEditable = isEditable;
        this.dateRange = dateRange;
        this.isFiltered = isFiltered;
        this.events = events;
        this.title = title;
        this.isCompact = isCompact;
        this.isVisible = isVisible;
        this.categories = categories;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onDateChange = onDateChange;
        this.content = content;
        this.onClose = onClose;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The width field is used as the first changed-flag input. Bit 1 is set before
        // updateChangedFlags, so a stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        // height feeds the second flag value with no OR applied, and padding is passed raw as the
        // final int argument.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.height);
        U0.a_2 zeroArgFunction = this.onClose;
        int i = this.padding;
        // A mistake in positional order here changes which dialog parameter receives each captured
        // value, because several neighbouring parameters share the same type.
        EventEditDialogKt.eventEditDialog(isEditable, dateRange, isFiltered, events, title, isCompact, isVisible,
                categories, onSelect, onDismiss, onConfirm, onCancel, onDelete, onEdit,
                onDateChange, content, zeroArgFunction, composer, updateChangedFlags, updateChangedFlags2, i);
        return H0.C_2.a;
    }
}
