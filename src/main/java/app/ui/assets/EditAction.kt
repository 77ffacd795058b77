/*
 * Holds an Asset, a form and a nullable error; toString prints a null error as null.
 */
package app.ui.assets

import ru.drabetra.klubochek.data.models.Asset

data class EditAction(
    val asset: Asset,
    val form: AssetForm,
    val error: String?
) : AssetAction() {
    override fun toString(): String {
        return "Edit(asset=$asset, form=$form, error=" + error + ")"
    }
}
