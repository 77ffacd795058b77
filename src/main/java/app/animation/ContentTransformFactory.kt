/*
 * Builds the ContentTransform for each change of the animated navigation content. A change that
 * starts from an entry no longer in the list gets no animation. Otherwise the z-index comes from
 * the shared zIndices map, keyed by the entry key. It goes up by one on forward navigation and
 * down by one while popping or during predictive back. The new value is stored under the target
 * key, so chained changes keep stacking, and RemoveStaleEntriesEffect later prunes the map.
 */
package app.animation

import app.navigation.NavEntry
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ContentTransformFactory(
    private val zIndices: MutableMap<String, Float>,
    private val navStack: NavStack,
    private val enterTransition: Function1<AnimatedContentTransitionScope<NavEntry>, EnterTransition>,
    private val exitTransition: Function1<AnimatedContentTransitionScope<NavEntry>, ExitTransition>,
    private val sizeTransform: Function1<AnimatedContentTransitionScope<NavEntry>, SizeTransform?>,
    private val entries: State<List<NavEntry>>,
    private val inPredictiveBack: MutableState<Boolean>
) {
    operator fun invoke(segment: AnimatedContentTransitionScope<NavEntry>): ContentTransform {
        if (!entries.value.contains(segment.initialState)) {
            return EnterTransition.Companion.None.togetherWith(ExitTransition.Companion.None)
        }
        val key = segment.initialState.key
        // An unseen key starts at 0. Pushing A then B then C gives 1 and 2, and popping back from
        // C gives B 1 again.
        var value = zIndices.getOrPut(key) { 0.0f }
        // Forward navigation draws above the previous entry, popping draws below it
        if (segment.targetState.key != segment.initialState.key) {
            if (!(navStack.isPopping.value || inPredictiveBack.value)) {
                value += 1.0f
            } else {
                value -= 1.0f
            }
        }
        // Stored under the target key, so the next transition that starts from this entry reads
        // this value.
        zIndices.put(segment.targetState.key, value)
        return ContentTransform(
            enterTransition.invoke(segment),
            exitTransition.invoke(segment),
            value,
            sizeTransform.invoke(segment)
        )
    }
}
