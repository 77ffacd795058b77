/*
 * Renders the body of a sheet: a header row with a localized title and a close button, then a
 * two-column grid whose cells come from a NavigationLambda built from the constructor's items,
 * query, callback and draftState. The class is constructed with those four values and then called
 * as a composable through its invoke operator. The only state it writes directly is draftState,
 * which the close button sets to false. The grid's content lambda is cached across recompositions
 * and rebuilt only when items, query or callback change.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.navigation.NavigationLambda
import androidx.navigation.NavHostController as ListState

/** Bottom sheet content: a title row with a close button above a two-column grid. */
internal class ModalSheetContent(
    private val items: List<NavItem>,
    private val query: String,
    private val callback: ListState,
    private val draftState: MutableState<Any?>
) {
    /**
     * Composable entry point; because it is an operator invoke, an instance is called like a
     * function, for example sheetContent(scope).
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Modifier order matters here: the horizontal 16 dp comes first, then the navigation bar
        // inset, then a further 16 dp at the bottom. As a result, the last grid row ends 16 dp
        // above the system navigation bar rather than beneath it.
        Column(
            modifier =
                    Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .navigationBarsPadding()
                            .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row spans the full width so the weighted title can push the close button
            // to the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over after the icon button, so
                // long titles shrink instead of pushing the button off the row.
                Text(
                    text = stringResource(R.string.shortcuts_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                // The click lambda is remembered without keys, so one instance survives
                // recompositions. It captures draftState, which is fixed for the lifetime of this
                // object. Writing false is the button's only effect; whatever reads draftState
                // decides what follows.
                IconButton(
                    onClick = remember {
                        {
                            draftState.value = false
                        }
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = null,
                            modifier = Modifier
                                .size(22.dp)
                        )
                    }
                )
            }
            // Fixed 8 dp vertical gap between the header row and the grid.
            Spacer(
                modifier =
                    Modifier
                        .size(
                                8.dp
                        )
            )
            // heightIn caps the grid at 480 dp, so longer content scrolls inside the grid instead
            // of making the sheet taller. Cells are spaced 10 dp apart in both directions.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .heightIn(max = 480.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = remember(items, query, callback) {
                    // The NavigationLambda instance is used directly as the grid's LazyGridScope
                    // builder. It also receives draftState, although draftState is not one of the
                    // remember keys.
                    NavigationLambda(
                            items,
                            query,
                            callback,
                            draftState
                    ) as LazyGridScope.() -> Unit
                }
            )
        }
    }
}
