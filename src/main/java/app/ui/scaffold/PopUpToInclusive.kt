/*
 * Makes a popUpTo call save the state of the destinations it pops.
 */
package app.ui.scaffold

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        val popUpToBuilder = p1
        popUpToBuilder.saveState = true
    }
}
