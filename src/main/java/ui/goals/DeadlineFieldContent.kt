package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.auth.DeadlineClickAction

class DeadlineFieldContent(val deadlineText: String, val clearText: String?, val onClear: (String?) -> Unit) : (RowScope, Composer, Int) -> Unit {
  override operator fun invoke(modifier: RowScope, paddingValues: Composer, bit: Int) {
    var bit = bit
    // 0b100 means the row scope changed and 0b010 means unchanged.
    if (bit and 0b110 == 0b0) bit = bit or (if (paddingValues.changed(modifier)) 0b100 else 0b010)

    // Skipped only when the scope is unchanged and the composer allows it; the captured strings
    // are not checked.
    when (bit and 0b1_0011 == 0b1_0010 && paddingValues.skipping) {
      true -> paddingValues.skipToGroupEnd()
      false -> {
        if (isTraceInProgress()) {
          traceEventStart(-1349995989, bit, -1, "ru.drabetra.klubochek.ui.screens.goals.DeadlineField.<anonymous> (GoalEditDialog.kt:380)")
        }

        // With a null description, the icon is treated as decorative by accessibility services.
        Icon(imageVector = Icons.Default.DateRange, contentDescription = null, modifier = Modifier.size(size = 18.dp), composer = paddingValues, changed = 0b1_1011_0000)
        Spacer(modifier = Modifier.width(8.dp), composer = paddingValues, changed = 6)
        // weight(1f) gives the label the remaining width, so a long deadline ellipsizes on one
        // line instead of squeezing the clear button.
        Text(text = "Срок: " + deadlineText, modifier = with(modifier) { Modifier.weight(1.0f) }, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1, composer = paddingValues, changed = 196608, changed1 = 3120)
        when {
          // Only whether clearText is null matters here; the button content is the shared
          // deadlineActionContent.
          clearText != null -> {
            paddingValues.startReplaceGroup(key = 1495979239)
            val changed = paddingValues.changed(onClear)
            var clearAction = paddingValues.rememberedValue()
            // The click action is rebuilt only when onClear changes by equality.
            if (changed || clearAction === Composer.Empty) {
              clearAction = DeadlineClickAction(onClear, 10)
              paddingValues.updateRememberedValue(clearAction)
            }

            val onClearClick = clearAction as () -> Unit
            paddingValues.endReplaceGroup()
            TextButton(onClick = onClearClick, content = GoalEditDialogSingletons.deadlineActionContent, composer = paddingValues, changed = 805306368)
          }
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
