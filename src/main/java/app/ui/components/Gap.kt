/*
 * A blank space of [size] dp between items of a list, which the budget's settled-debts item asks for.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Gap(size: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(size.dp))
}
