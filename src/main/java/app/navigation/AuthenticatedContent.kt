package app.navigation

import X.I
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.drabetra.klubochek.data.models.MeResponse

/**
 * The same navigator drives both the main graph and the root back-exit handling.
 */
@Composable
fun AuthenticatedContent(
    me: MeResponse,
    navigator: I,
    scaffoldState: IdleEditorState,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        MainGraph(me = me, navigator = navigator)
        RootBackExitHandler(navigator = navigator, scaffoldState = scaffoldState)
    }
}
