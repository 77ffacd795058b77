/*
 * Click callback that passes a fixed AssetType to AssetEditViewModel.applyEdits. It passes HOUSING
 * when kind is 0 and VEHICLES for any other kind, then returns Unit.
 */
package app.ui.assets;

/**
 * Click handler that selects the housing (kind 0) or the vehicles asset type.
 */
public final class AssetTypeSelectAction implements kotlin.jvm.functions.Function0 {
    @Override public Object invoke() {
        if (this.kind == 0) {
            AssetType assetType = AssetType.HOUSING;
            this.onSelect.applyEdits(assetType);
            return kotlin.Unit.INSTANCE;
        }
        AssetType assetType2 = AssetType.VEHICLES;
        this.onSelect.applyEdits(assetType2);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The int is the kind and not Compose flags, and only 0 is told apart from all other values.
     */
    public AssetTypeSelectAction(AssetEditViewModel assetEditViewModel, int i) {
        this.kind = i;
        this.onSelect = assetEditViewModel;
    }

    public final int kind;
    public final AssetEditViewModel onSelect;
}
