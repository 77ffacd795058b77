/*
 * Collects the shared session flow with a kind-0 `RouteCollector`, which turns each emitted route
 * into a navigation on the given controller.
 */
package app.navigation

import androidx.navigation.NavController
import app.sync.SharedSessionState
import kotlinx.coroutines.CoroutineScope

class RouteCollectLambda(
    private val collector: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting.
        SharedSessionState.sessionStateFlow.collect(
            RouteCollector(0, scope, collector)
        )
    }
}
