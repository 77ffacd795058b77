/*
 * Two asset kinds, HOUSING then VEHICLES, with ordinals 0 and 1.
 */
package app.ui.assets;

public enum AssetType {
    HOUSING,
    VEHICLES;

    AssetType() {
    }
}
