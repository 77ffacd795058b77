/*
 * Shows an indeterminate circular progress spinner inside a box that centres it.
 */
package menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Стандартный индикатор загрузки, выровненный по центру контейнера.
 */
@Composable
fun LoadingIndicator() {
    // The box has no modifier, so it wraps the spinner.
    Box(contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
