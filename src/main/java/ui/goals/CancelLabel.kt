package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow

object CancelLabel : (RowScope, Composer, Int) -> Unit {
  override operator fun invoke(modifier: RowScope, composer: Composer, bit: Int) {
    // The label reads no changing input, so it is skipped whenever bit 0b1_0000 is set, bit 0 is
    // clear and the composer allows it.
    when (bit and 0b1_0001 == 0b1_0000 && composer.skipping) {
      true -> composer.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(-1325725143, bit, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons\$GoalsScreenKt.lambda-2.<anonymous> (GoalsScreen.kt:683)")
        }

        // Fixed text on a single line, ellipsized if the row is too narrow.
        Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1, composer = composer, changed = 6, changed1 = 3120)

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
