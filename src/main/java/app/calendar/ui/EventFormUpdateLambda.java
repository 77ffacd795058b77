/*
 * Holds the arguments of one dateTimeField call and replays them with a composer when invoked,
 * returning the shared result object.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.LocalDateTime;

public final class EventFormUpdateLambda implements U0.e_2 {
    public final String title;
    public final LocalDateTime startDateTime;
    public final boolean allDay;
    public final U0.c_2 onChange;
    public final boolean enabled;
    public final U0.a_2 onDismiss;
    public final int changedFlags;
    /**
     * Passed through as is as dateTimeField's last argument; unlike changedFlags, it is not
     * adjusted before the call.
     */
    public final int flags;

    public EventFormUpdateLambda(String title, LocalDateTime startDateTime, boolean allDay, U0.c_2 onChange, boolean enabled, U0.a_2 onDismiss, int changedFlags, int flags) {
        this.title = title;
        this.startDateTime = startDateTime;
        this.allDay = allDay;
        this.onChange = onChange;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The cast on the line above throws if changed is not an Integer, and the value is then
        // ignored. Only the captured mask, with bit 0 set by | 1, goes through updateChangedFlags.
        EventEditDialogKt.dateTimeField(this.title, this.startDateTime, this.allDay, this.onChange, this.enabled, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return H0.C_2.a;
    }
}
