/*
 * Lays out the action buttons of the active-feed dialog as a full-width FlowRow, with the content
 * delegated to a MultiScreenLambda built from onAction and the shared string state.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.MultiScreenLambda
import app.functions.TwoArgFunction
import app.functions.ZeroArgFunction

internal class FeedActiveDialogFlowContent(
    val onAction: ZeroArgFunction<Unit>,
    val state: MutableState<String>
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier.fillMaxWidth()
        // Items keep 4dp gaps, are packed against the end edge and wrap to a new line when they do
        // not fit.
        val arrangement = Arrangement.spacedBy(4.dp, Alignment.End)
        val content = MultiScreenLambda(2, onAction, state)
        FlowRow(modifier, horizontalArrangement = arrangement, content = content)
    }
}
