/*
 * Fetches the category list from the view model's repository when invoked.
 */
package app.calendar.ui

import ru.drabetra.klubochek.data.models.EventCategoryDto

internal class LoadEventsSuspend(
    private val viewModel: EventEditViewModel
) { suspend operator fun invoke(): List<EventCategoryDto> = viewModel.repository.fetchEventCategories() }
