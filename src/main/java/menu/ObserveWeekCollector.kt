package menu

/**
 * Подписывается на поток сессии и перезагружает неделю для выбранной даты
 * при изменении значения (первое значение пропускается).
 *
 * @param viewModel вью-модель, в которой будет вызываться
 */
class ObserveWeekCollector(private val viewModel: MealPlanViewModel) {
    suspend operator fun invoke() {
        // The first token only seeds the previous value, so subscribing never triggers a reload by
        // itself.
        var isFirst = true
        var previous: Any? = null
        viewModel.session.authState.collect { token ->
            if (isFirst) {
                isFirst = false
                previous = token
                return@collect
            }
            // Equal tokens in a row are ignored; reload needs a real change.
            if (token == previous) return@collect
            previous = token
            // With no selected date, the change is recorded but nothing loads.
            val date = viewModel.selectedDate.value ?: return@collect
            viewModel.loadWeekCoroutine(date)
        }
    }
}
