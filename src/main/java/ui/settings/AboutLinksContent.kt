/*
 * Shows two full-width text buttons stacked 4 dp apart in a column, each opening an about link by
 * passing the context and a fixed index, 1 or 2, to openAboutLink.
 */
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AboutLinksContent(context: Context) {
	Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
		// The click lambda is remembered per context, so recompositions reuse one instance and
		// only a new context builds a fresh one.
		TextButton(
			onClick = remember(context) { { openAboutLink(context, 1) } },
			modifier = Modifier.fillMaxWidth(),
			content = AboutTabContent.e
		)
		TextButton(
			onClick = remember(context) { { openAboutLink(context, 2) } },
			modifier = Modifier.fillMaxWidth(),
			content = AboutTabContent.f
		)
	}
}
