/*
 * Deletes one event category by id through the view model's repository.
 */
package app.calendar.ui

class CategoryDeleteAction(
        private val viewModel: EventEditViewModel,
        private val categoryId: String,
) {

    suspend operator fun invoke() {
        viewModel.repository.deleteEventCategory(categoryId)
    }
}
