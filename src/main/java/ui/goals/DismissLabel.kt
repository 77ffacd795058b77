package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows the same text as CancelLabel but has its own object and trace key.
 */
object DismissLabel : (RowScope, Composer, Int) -> Unit {
  override operator fun invoke(modifier: RowScope, composer: Composer, bit: Int) {
    when (bit and 0b1_0001 == 0b1_0000 && composer.skipping) {
      true -> composer.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(763912709, bit, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons\$GoalsScreenKt.lambda-4.<anonymous> (GoalsScreen.kt:751)")
        }

        // Single line, ellipsized when space runs out.
        Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1, composer = composer, changed = 6, changed1 = 3120)

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
