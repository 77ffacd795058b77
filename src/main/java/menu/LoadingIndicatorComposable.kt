/*
 * Shows a centred circular progress spinner; callers write LoadingIndicatorComposable() because
 * the object defines an operator invoke.
 */
package menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object LoadingIndicatorComposable {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
