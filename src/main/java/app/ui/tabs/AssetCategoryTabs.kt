package app.ui.tabs

// The category tabs of the assets screen: housing and vehicles.

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import app.ui.assets.AssetEditViewModel
import app.ui.assets.AssetType
import app.ui.assets.AssetTypeSelectAction

@Composable
fun AssetCategoryTabs(category: AssetType, viewModel: AssetEditViewModel) {
    val selectHousing = remember(viewModel) { AssetTypeSelectAction(viewModel, 0) }
    val selectVehicles = remember(viewModel) { AssetTypeSelectAction(viewModel, 1) }
    Tab(selected = category == AssetType.HOUSING, onClick = { selectHousing.invoke() }, text = { Text("Недвижимость", maxLines = 1, overflow = TextOverflow.Ellipsis) })
    Tab(selected = category == AssetType.VEHICLES, onClick = { selectVehicles.invoke() }, text = { Text("Авто", maxLines = 1, overflow = TextOverflow.Ellipsis) })
}
