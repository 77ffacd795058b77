/*
 * Draws the asset screen body: a category tab row, then a loading, error, empty or list view
 * picked from uiState, with a Snackbar host laid over the bottom. The tab index is 0 for HOUSING
 * and 1 for any other category. Each new uiState value redraws the body, and list rows are
 * delegated to AssetItemContent with kind 0.
 */
package app.ui.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.EmptyView
import app.ui.scaffold.ErrorView
import app.ui.scaffold.LoadingView
import app.ui.tabs.AssetCategoryTabs
import ru.drabetra.klubochek.data.models.Asset

// Содержимое экрана AssetsScreen: вкладки категорий, список/заглушка/ошибка и Snackbar-хост.
class AssetsScreenContent(
    val snackbarHostState: SnackbarHostState,
    val category: AssetType,
    val viewModel: AssetEditViewModel,
    val uiState: State<UiState<AssetListState>>,
    val pendingEdit: MutableState<Asset?>,
    val dialogState: MutableState<AssetFormState?>,
) {

    /**
     * The incoming modifier is extended with fillMaxSize rather than replaced, so whatever it
     * already carries still applies.
     */
    @Composable
    fun Content(padding: Modifier) {
        // Оборачиваем в Box, чтобы Snackbar-хост мог якориться к низу экрана.
        Box(
            modifier = padding.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The SnackbarHost is a later child of the Box, so it draws above this Column.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // Вкладки категорий (Недвижимость / Автомобили).
                ScrollableTabRow(
                    selectedTabIndex = if (category == AssetType.HOUSING) 0 else 1,
                    edgePadding = 8.dp,
                    tabs = { AssetCategoryTabs(category, viewModel) }
                )
                when (val state = uiState.value) {
                    // LoadingState is matched by equality rather than by type, and the error
                    // view's retry calls viewModel.refresh.
                    LoadingState -> LoadingView()
                    is ErrorResult -> ErrorView(message = state.message, onRetry = viewModel::refresh)
                    is SuccessResult -> {
                        val data = state.data
                        if (data.assetsForTab.isEmpty()) {
                            // The title follows the tab. An adult sees an add prompt for housing
                            // or for cars, and anyone else is asked to get an adult to add it.
                            EmptyView(
                                title = if (data.tab == AssetType.HOUSING) "Недвижимости пока нет"
                                else "Автомобилей пока нет",
                                hint = if (data.isAdult) (if (data.tab == AssetType.HOUSING) "Добавьте объект" else "Добавьте автомобиль")
                                else "Попросите взрослого добавить объект"
                            )
                        } else {
                            // The 88 dp bottom padding lets the last card scroll clear of the
                            // bottom edge, where the Snackbar is overlaid.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 88.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // pendingEdit fills the selection slot and dialogState fills the
                                // pendingDelete slot. data becomes the state that the asset branch
                                // casts to AssetListState.
                                val itemContent = AssetItemContent(ArrayList(data.assetsForTab), data, viewModel, pendingEdit, dialogState, 0)
                                // There is one lazy item per asset, and each index is handed to
                                // Content, which casts that element to Asset.
                                items(itemContent.items.size) { index ->
                                    itemContent.Content(index)
                                }
                            }
                        }
                    }
                }
            }
            // Snackbar — overlay к нижней границе экрана, поверх контента.
            SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
