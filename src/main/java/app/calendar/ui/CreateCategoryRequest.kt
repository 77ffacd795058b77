/*
 * Wraps the repository call that creates a category; the repository takes icon before color,
 * unlike this constructor's order.
 */
package app.calendar.ui

import ru.drabetra.klubochek.data.models.EventCategoryDto

internal class CreateCategoryRequest(
    private val viewModel: EventEditViewModel,
    private val name: String,
    private val color: String,
    private val icon: String
) { suspend operator fun invoke(): EventCategoryDto = viewModel.repository.createEventCategory(name, icon, color) }
