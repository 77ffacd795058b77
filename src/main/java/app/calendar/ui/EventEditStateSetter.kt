/*
 * Applies one field change from a form control to a shared MutableState, with kind, fixed at
 * construction, choosing the field and the type the argument must have. Kinds 0–6 update an
 * EventForm, 14–19 and 21–23 an InvestmentForm, and 24–28 an InvestmentEvent, each by copying the
 * current value with one field replaced. The other kinds store a string, null or a whole
 * InvestmentForm directly. Every branch casts its argument, and the copy branches also cast the
 * current state, so a mismatched kind throws ClassCastException.
 */
package app.calendar.ui

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Обработчики изменения полей форм; ветка выбирается по kind. */
class EventEditStateSetter(
  private val state: MutableState<Any?>,
  private val kind: Int,
) : (Any?) -> Unit {
  override operator fun invoke(v: Any?) {
    when (kind) {
      0 -> {
        val it = v as LocalDate?
        val currentForm = state.value as EventForm
        state.value = currentForm.copy(startDate = it)
      }
      1 -> {
        val raw = v as String
        val currentForm = state.value as EventForm
        // Titles longer than 1000 characters are cut, so a 1200-character paste keeps only its
        // first 1000.
        state.value = currentForm.copy(title = raw.take(1000))
      }
      2 -> {
        val isos = v as List<*>
        val currentForm = state.value as EventForm
        state.value = currentForm.copy(recurrenceSelectedIso = isos)
      }
      3 -> {
        val it = v as String
        val currentForm = state.value as EventForm
        state.value = currentForm.copy(description = it.take(160))
      }
      4 -> {
        val it = v as Boolean
        val currentForm = state.value as EventForm
        // Switching to all-day clears the end time. Switching back keeps any existing end, or else
        // sets it one hour after the start, so a start of 09:30 gives an end of 10:30.
        val newEnd = if (it) null else (currentForm.endAt ?: currentForm.startAt.plusHours(1L))
        state.value = currentForm.copy(allDay = it, endAt = newEnd)
      }
      5 -> {
        val it = v as LocalDateTime
        val currentForm = state.value as EventForm
        state.value = currentForm.copy(startAt = it)
      }
      6 -> {
        val it = v as LocalDateTime
        val currentForm = state.value as EventForm
        state.value = currentForm.copy(endAt = it)
      }
      7 -> {
        val e = v as String
        // Kinds 7 and 8 store the string unchanged, without the truncation the other plain-string
        // kinds apply.
        state.value = e
      }
      8 -> {
        val s = v as String
        state.value = s
      }
      9 -> {
        val msg = v as String
        state.value = msg.take(1000)
      }
      10 -> {
        val msg = v as String
        state.value = msg.take(24)
      }
      11 -> {
        // Null is accepted here and stored as is.
        val msg = v as String?
        state.value = msg
      }
      12 -> {
        val raw = v as String
        state.value = raw.take(280)
      }
      13 -> {
        val selected = v as Boolean
        // Only a true selection clears the state. False leaves it unchanged, so deselecting does
        // not restore an earlier value.
        if (selected) state.value = null
      }
      14 -> {
        val item = v as String
        val currentForm = state.value as InvestmentForm
        // Позиционный copy: меняется тип, поля с 7-го по 18-е сбрасываются к пустым значениям.
        state.value = currentForm.copy(item, currentForm.name, currentForm.note, currentForm.ticker, currentForm.interestRate, currentForm.targetRub, "", "", "", "", false, "", "", "", "", "", "", false, currentForm.floater, currentForm.rateBase, currentForm.rateCheckpointEnabled)
      }
      15 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        state.value = currentForm.copy(name = raw.take(160))
      }
      16 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        state.value = currentForm.copy(note = raw.take(160))
      }
      17 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        state.value = currentForm.copy(ticker = raw.take(60))
      }
      18 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        // Keeps only digits, dots and commas, so "12,5 %" becomes "12,5". The number of separators
        // is not limited, so "1.2.3" is kept as is. Char.isDigit accepts any Unicode digit, not
        // just 0–9.
        val filtered = buildString {
                    raw.forEach { ch ->
                            when {
                    ch.isDigit() || ch == '.' || ch == ',' -> {
                    append(ch)
                    }
                    else -> {}
                  }
                          }
                }
        state.value = currentForm.copy(interestRate = filtered)
      }
      19 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        // Same filter as the interest rate. The input is filtered but not truncated.
        val filtered = buildString {
                    raw.forEach { ch ->
                            when {
                    ch.isDigit() || ch == '.' || ch == ',' -> {
                    append(ch)
                    }
                    else -> {}
                  }
                          }
                }
        state.value = currentForm.copy(targetRub = filtered)
      }
      20 -> {
        val it = v as InvestmentForm
        // Replaces the whole InvestmentForm with the given instance instead of copying one field.
        state.value = it
      }
      21 -> {
        val it = v as Boolean
        val currentForm = state.value as InvestmentForm
        state.value = currentForm.copy(floater = it)
      }
      22 -> {
        val raw = v as String
        val currentForm = state.value as InvestmentForm
        // rateBase allows up to 2000 characters, the longest limit in this class.
        state.value = currentForm.copy(rateBase = raw.take(2000))
      }
      23 -> {
        val it = v as Boolean
        val currentForm = state.value as InvestmentForm
        state.value = currentForm.copy(rateCheckpointEnabled = it)
      }
      24 -> {
        val it = v as String
        val currentEvent = state.value as InvestmentEvent
        // The date is stored as the raw string, with no parsing and no length limit.
        state.value = currentEvent.copy(date = it)
      }
      25 -> {
        val raw = v as String
        val currentEvent = state.value as InvestmentEvent
        // Kinds 25 and 26 apply the same digit-and-separator filter as kinds 18 and 19.
        val filtered = buildString {
                    raw.forEach { ch ->
                            when {
                    ch.isDigit() || ch == '.' || ch == ',' -> {
                    append(ch)
                    }
                    else -> {}
                  }
                          }
                }
        state.value = currentEvent.copy(amountIn = filtered)
      }
      26 -> {
        val raw = v as String
        val currentEvent = state.value as InvestmentEvent
        val filtered = buildString {
                    raw.forEach { ch ->
                            when {
                    ch.isDigit() || ch == '.' || ch == ',' -> {
                    append(ch)
                    }
                    else -> {}
                  }
                          }
                }
        state.value = currentEvent.copy(amountOut = filtered)
      }
      27 -> {
        val raw = v as String
        val currentEvent = state.value as InvestmentEvent
        // Unlike the form note in kind 16, this event note is stored without truncation.
        state.value = currentEvent.copy(note = raw)
      }
      28 -> {
        val t = v as String
        val currentEvent = state.value as InvestmentEvent
        state.value = currentEvent.copy(type = t)
      }
      else -> {
        // Every kind not matched above, including negative values and values past 28, lands here
        // and expects a non-null String.
        val it = v as String
        state.value = it.take(160)
      }
    }
  }
}
