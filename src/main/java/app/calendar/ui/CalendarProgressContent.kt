/*
 * Shows an indeterminate circular progress indicator inside a Box that centres its content.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun CalendarProgressContent() {
    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
