/*
 * Renders a fixed single-line text label as a composable invoke that ignores its RowScope
 * argument.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class CancelButtonLabel2() {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "\u041e\u0442\u043c\u0435\u043d\u0430",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    companion object {
        /**
         * The class holds no state, so callers can share this one instance.
         */
        val instance = CancelButtonLabel2()
    }
}
