package menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate

/**
 * Тело диалога «Обзор недели».
 *
 * Занимает весь экран с отступами под панели навигации и статуса; содержимое
 * размещается во внутреннем [BoxWithConstraints] на всю доступную площадь.
 *
 * @param onDismiss          закрыть диалог
 * @param onPreviousWeek     действие для перехода к предыдущей неделе
 * @param onNextWeek         действие для перехода к следующей неделе
 * @param week               текущий состав недели (раскладка блюд)
 * @param loading            признак загрузки
 * @param topBar             верхняя панель
 * @param onDaySelected      выбор конкретного дня
 * @param onRetry            повторная загрузка после ошибки
 * @param onClose            крестик закрытия
 * @param onOpenCalendar     открыть полный календарь недель
 */
@Composable
fun WeekOverviewDialogBody(
    onDismiss: () -> Unit,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    week: WeekData?,
    loading: Boolean,
    topBar: @Composable () -> Unit,
    onDaySelected: (LocalDate) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onOpenCalendar: () -> Unit
) {
    // fillMaxSize comes first, so the box spans the whole screen and the inset padding only
    // shrinks the inner area. Nothing is drawn under the status or navigation bars.
    Box(modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(), contentAlignment = Alignment.TopStart) {
        // Layout by available width
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // Every callback and state value passes through unchanged. The constraints seen here
            // are measured after the insets, so layout by width uses the reduced width.
            LoadMonthDetails(
                onDismiss = onDismiss,
                onPreviousWeek = onPreviousWeek,
                onNextWeek = onNextWeek,
                week = week,
                loading = loading,
                topBar = topBar,
                onDaySelected = onDaySelected,
                onRetry = onRetry,
                onClose = onClose,
                onOpenCalendar = onOpenCalendar
            )
        }
    }
}
