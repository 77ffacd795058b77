package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The settings screens' shared composable slots that other files name; SettingsLambdas.java, the
// compiler-generated form of this holder, stays out of the build.
object SettingsLambdas {
    /** The label of the update dialog's dismiss button, which puts the about tab back to its plain state. */
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("Позже") }
}
