/*
 * Screen state for the asset list, filtered by the selected tab.
 */
package app.ui.assets

import ru.drabetra.klubochek.data.models.Asset

data class AssetsData(
    val assets: List<Asset>,
    val tab: AssetType,
    val isAdult: Boolean,
    val refreshing: Boolean,
    val toast: String?,
) {
    /**
     * Recomputed on each read. VEHICLES maps to the singular string "VEHICLE", so tab VEHICLES
     * keeps only assets whose type equals "VEHICLE".
     */
    val assetsForTab: List<Asset>
        get() = assets.filter {
            when (tab) {
                AssetType.HOUSING -> it.type == "HOUSING"
                AssetType.VEHICLES -> it.type == "VEHICLE"
            }
        }
}
