/*
 * Adapts a four-argument animated-content callback to a three-argument composable lambda, passing
 * along only the target state and wrapping the call in optional trace events.
 */
package app.ui.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// AnimatedContent body of UiStateSwitch: forwards the target state to the wrapped content.
class RegisterScreenKt(
    private val content: ComposableLambda,
    private val outerChanged: Int,
) : (AnimatedContentScope, Any?, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, state: Any?, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                441289265, changed, -1,
                "ru.drabetra.klubochek.ui.components.UiStateSwitch.<anonymous> (CommonUi.kt:164)"
            )
        }
        // Shifts the caller's flags for the state argument down three bits into the lambda's
        // first-argument slot (0xe keeps bits 1 to 3) and adds bit 3 of outerChanged; e.g. changed
        // 0x10 and outerChanged 0xC give 2 or 8 = 10.
        content.invoke(state, composer, (outerChanged and 8) or ((changed shr 3) and 0xe))
        // Checks tracing again so the end event matches the start.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
