/*
 * Lays out the signed-in UI in a full-screen Box: the main navigation graph for this user, then
 * the root back-press handler, both working on the same navigator.
 */
package app.navigation

import androidx.navigation.NavHostController as I
import app.navigation.RootViewModel as IdleEditorState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.drabetra.klubochek.data.models.MeResponse

@Composable
fun AuthenticatedContent(
    me: MeResponse,
    navigator: I,
    scaffoldState: IdleEditorState,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        MainGraph(response = me, navigator = navigator)
        // Declared after the graph, so the Box composes it second.
        RootBackExitHandler(navigator = navigator, rootViewModel = scaffoldState)
    }
}
