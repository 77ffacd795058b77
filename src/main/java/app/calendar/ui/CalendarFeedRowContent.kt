/*
 * Composable for one full-width row whose children wrap onto more lines when they don't fit, 4 dp
 * apart and pushed to the trailing edge. The children come from SlotContentLambda, which gets the
 * feed address, the Android context and the copy callback as they are.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import app.ui.scaffold.SlotContentLambda

class CalendarFeedRowContent(
    private val feedUrl: String,
    private val context: Context,
    private val onCopy: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = run {
        @Suppress("DEPRECATION")
        androidx.compose.foundation.layout.FlowRow(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                androidx.compose.ui.unit.Dp(4f),
                androidx.compose.ui.Alignment.End,
            ),
            content = SlotContentLambda(feedUrl, context, onCopy, 3),
        )
        // The trailing Unit makes the run block, and so invoke, return Unit as the function type
        // requires.
        Unit
    }
}
