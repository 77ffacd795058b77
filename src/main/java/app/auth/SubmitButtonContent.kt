/*
 * Fills a button row with either a spinner or a text label, chosen by the loading flag of the
 * registration state passed to the constructor.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class SubmitButtonContent : @Composable (RowScope) -> Unit {
    val uiState: RegistrationState

    constructor(uiState: RegistrationState) {
        this.uiState = uiState
    }

    @Composable
    override fun invoke(p1: RowScope) {
        if (uiState.loading) {
            // While loading, a 20 dp spinner with a 2 dp stroke takes the label's place, drawn in
            // the theme's onPrimary colour.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            // The label is looked up by a raw numeric resource id instead of an R constant.
            Text(stringResource(2131623952), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
