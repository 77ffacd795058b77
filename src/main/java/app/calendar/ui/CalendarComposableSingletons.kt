package app.calendar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// The calendar's shared composable slots that other files name (the compiler-generated holder's
// Java form, ComposeLambdaHolder, stays out of the build).
object CalendarComposableSingletons {
    /** The new-event button's icon, as the calendar screen draws it. */
    val fabContent: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = null) }
}
