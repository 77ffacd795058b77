/*
 * Holds an asset type, a form and a nullable error as an AssetAction, printed as Create(...).
 */
package app.ui.assets

import app.model2.AssetType

data class CreateAction(
    val type: AssetType,
    val form: AssetForm,
    val error: String?
) : AssetAction() {
    override fun toString(): String {
        return "Create(type=$type, form=$form, error=" + error + ")"
    }
}
