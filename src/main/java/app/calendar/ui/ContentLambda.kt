/*
 * The untyped constructor arguments mean different things depending on which extension is called.
 * Content reads payload as a list of categories and callback as a per-category handler. Actions
 * reads payload as a nullable ShoppingList, callback as a ListDetailViewModel and host as a
 * Context. Both share the expanded state, so callers must pass values of the types the chosen
 * extension casts to.
 */
package app.calendar.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.ShoppingList
import app.listdetail.ListDetailAction
import app.listdetail.ListDetailSingletons
import app.listdetail.ListDetailViewModel
import app.listdetail.ListMenuContent
import app.listdetail.SetFlagAction
import app.navigation.ActionCallback
import app.navigation.ActionHandler

class ContentLambda(
    private val mode: Int,
    private val showActions: Boolean,
    private val expanded: MutableState<Boolean>,
    private val selectedName: String?,
    private val payload: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val host: Any?
) {
    /** Category chips; custom categories with an id get an extra action button. */
    @Composable
    fun FlowRowScope.Content() {
        // payload must be a non-null list here, because a null value fails this non-nullable cast.
        val categories: List<EventCategoryDto> = payload as List<EventCategoryDto>
        categories.forEach { cat ->
            val selected = selectedName == cat.key
            // Keyed on both callback and category, so the chip's click object is rebuilt only when
            // one of them changes.
            val onClick = remember(callback, cat) {
                ActionCallback(5, callback as (EventCategoryDto) -> Unit, cat)
            }

            FilterChip(
                selected = selected,
                onClick = onClick,
                label = { EventTitleLabel(cat) },
            )

            // The extra button appears only when four conditions all hold: the category is custom,
            // it has an id, showActions is set and extra is non-null.
            if (cat.custom && cat.id != null && showActions && extra != null) {
                val catForHandler = cat
                // Remembered per category. The handler also gets expanded and host, and host must
                // be a MutableState here.
                val onDelete = remember(catForHandler) {
                    ActionHandler(catForHandler, expanded, host as MutableState<*>, 11)
                }
                IconButton(onClick = onDelete) { DeleteIconLambda18.INSTANCE.invoke(currentComposer, 0) }
            }
        }
    }

    /** Top bar actions of the list detail screen: optional action button and the overflow menu. */
    @Composable
    fun RowScope.Actions() {
        // A null payload produces an empty action row, with no action button and no menu.
        val list = payload as ShoppingList?
        if (list != null) {
            val viewModel = callback as ListDetailViewModel
            if (showActions) {
                val onAction = remember(viewModel) { ListDetailAction(viewModel, 1) }
                IconButton(onClick = onAction, content = ListDetailSingletons.actionIcon)
            }
            Box {
                // Both menu callbacks write the same expanded state and differ only by their
                // numeric argument. remember without keys keeps each one for the life of this
                // composition slot.
                val onOpenMenu = remember { SetFlagAction(expanded, 16) }
                IconButton(onClick = onOpenMenu, content = ListDetailSingletons.menuIcon)
                val onDismiss = remember { SetFlagAction(expanded, 17) }
                // The menu's visibility follows expanded.value. The menu content receives the same
                // expanded state, so it can close the menu, along with extra and host cast to a
                // Context.
                DropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss) {
                    ListMenuContent(extra, host as Context, list, selectedName, viewModel, expanded)
                }
            }
        }
    }
}
