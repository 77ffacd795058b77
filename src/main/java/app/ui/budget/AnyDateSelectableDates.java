/*
 * Allows every date and year by keeping SelectableDates' default methods.
 */
package app.ui.budget;

import androidx.compose.material3.SelectableDates;

public final class AnyDateSelectableDates implements SelectableDates {
}
