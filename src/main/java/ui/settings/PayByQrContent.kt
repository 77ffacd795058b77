/*
 * Builds the label of the QR payment button inside a row. While the state reports loading, the
 * text gets a small spinner in front of it.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.PayByQrContent(state: SbpQrState) {
	if (state.isLoading) {
		CircularProgressIndicator(modifier = Modifier.size(18.dp))
		// Adds an 8 dp gap between the spinner and the text, and only while loading.
		Spacer(Modifier.width(8.dp))
	}
	Text("Оплатить по QR", maxLines = 2)
}
