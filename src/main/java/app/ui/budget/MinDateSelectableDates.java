/*
 * Date-picker rule that allows only dates at or after a fixed epoch-millisecond minimum.
 */
package app.ui.budget;

import androidx.compose.material3.SelectableDates;

public final class MinDateSelectableDates implements SelectableDates {
    public final long minMillis;

    public MinDateSelectableDates(long j) {
        this.minMillis = j;
    }

    @Override
    public final boolean isSelectableDate(long j) {
        // The bound is inclusive: a date equal to minMillis is selectable, and one a millisecond
        // earlier is not.
        return j >= this.minMillis;
    }
}
