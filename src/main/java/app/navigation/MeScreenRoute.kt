/*
 * Wraps the family-creation screen as route content that passes it only the stored user, whatever
 * entry it is invoked with.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry as k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui.family.CreateFamilyScreen
import ru.drabetra.klubochek.data.models.MeResponse

class MeScreenRoute(
    val me: MeResponse,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: k_2,
    ) {
        CreateFamilyScreen(me, null)
    }
}
