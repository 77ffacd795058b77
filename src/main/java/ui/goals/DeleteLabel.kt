package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow

/**
 * Same skip rule as the other labels.
 */
object DeleteLabel : (RowScope, Composer, Int) -> Unit {
  override operator fun invoke(modifier: RowScope, composer: Composer, bit: Int) {
    when (bit and 0b1_0001 == 0b1_0000 && composer.skipping) {
      true -> composer.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(-635040893, bit, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons\$GoalsScreenKt.lambda-3.<anonymous> (GoalsScreen.kt:740)")
        }

        // The colour comes from MaterialTheme.colorScheme, so a theme change still recomposes this
        // label even though its text is fixed.
        Text(text = "Удалить", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1, composer = composer, changed = 6, changed1 = 3120)

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
