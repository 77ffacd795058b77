/*
 * Fetches the event categories from the repository and returns that result unchanged.
 */
package app.calendar.ui

internal class LoadAllCoroutine( private val viewModel: EventEditViewModel) { suspend operator fun invoke() = viewModel.repository.fetchEventCategories() }
