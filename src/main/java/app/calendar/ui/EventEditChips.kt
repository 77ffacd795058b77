/*
 * Emits filter chips into an enclosing FlowRow, either to choose how far an edit of a recurring
 * event reaches or to choose a week index. kind picks the branch, selected holds the current
 * choice and onSelect receives the tapped option. The chips keep no state of their own, so the
 * highlight moves only when the caller passes a new selected value.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Чипы внутри FlowRow диалога редактирования события. */
class EventEditChips(private val selected: Any?, private val onSelect: (Any) -> Unit, private val hideTail: Boolean, private val kind: Int) {
  // kind 0: выбор области правки серии; иначе — выбор номера недели.
  @Composable
  operator fun invoke(`$this$FlowRow`: FlowRowScope) {
    when (kind) {
      0 -> {
        // selected is cast to EditScope here, so a value of another type throws in this branch.
        // Null leaves every chip unselected.
        val selected = selected as EditScope?
        FilterChip(
          selected = (selected === EditScope.SERIES),
          onClick = { onSelect(EditScope.SERIES) },
          label = { TextLambda15.INSTANCE.invoke(currentComposer, 0) },
        )
        FilterChip(
          selected = (selected === EditScope.SINGLE),
          onClick = { onSelect(EditScope.SINGLE) },
          label = { TextLambda16.INSTANCE.invoke(currentComposer, 0) },
        )
        // Вариант «это и следующие» показывается, только если hideTail не задан.
        if (!hideTail) {
          FilterChip(
            selected = (selected === EditScope.TAIL),
            onClick = { onSelect(EditScope.TAIL) },
            label = { TextLambda17.INSTANCE.invoke(currentComposer, 0) },
          )
        }
      }
      else -> {
        val selected = selected as Int?
        for (option in listOf(1, 2, 3, 4, -1)) {
          FilterChip(
            selected = (selected != null && selected == option),
            onClick = { onSelect(option) },
            label = { WeekIndexLabel(option, hideTail).invoke(currentComposer, 0) },
          )
        }
      }
    }
  }
}
