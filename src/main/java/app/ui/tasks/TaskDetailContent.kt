package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController as ListState
import app.listdetail.NavIconButtonComposable
import app.ui.scaffold.LocalTopBarSlot
import ru.drabetra.klubochek.data.models.Task

/**
 * Top part of the task detail screen: the content supplied through
 * [LocalTopBarSlot], followed by an app bar with the task title,
 * the [NavIconButtonComposable] back button and the task actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskDetailContent(
    task: Task?,
    listState: ListState,
    viewModel: TasksViewModel,
) {
    // The column stacks the slot content above the app bar. The bar's window insets are zeroed, so
    // it adds no system-bar padding of its own.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The slot holds a composable lambda; invoking it here renders that content in place,
        // above the bar.
        LocalTopBarSlot.current()

        // Top bar
        TopAppBar(
            title = { DrawBody(ComposableTaskTitle(task)) },
            navigationIcon = { NavIconButtonComposable(listState, 1).invoke(currentComposer, 0) },
            actions = { TaskDetailActions(viewModel, task) },
            windowInsets = WindowInsets(0, 0, 0, 0),
        )
    }
}
