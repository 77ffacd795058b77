/*
 * Draws the states a screen shows instead of its content: a centered spinner, an error message
 * with a retry button, and an empty-state title with an optional hint and action. The StateViews
 * object holds these three views. Each takes a nullable modifier and falls back to a bare Modifier
 * when it is null. The top-level EmptyContent and ErrorContent pass a non-null default Modifier
 * through to them. ListProgressBar stands apart as a full-width linear bar whose corners are
 * rounded by half its height.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The loading, error and empty views of the notes and lists screens: missing from the first commit,
 * written from their callers (NotesScreenContent: StateViews; ListDetailContent3: EmptyContent,
 * ErrorContent, ListProgressBar).
 */
object StateViews {
    /** A spinner in the middle of the area. */
    @Composable
    fun loadingView(modifier: Modifier? = null) {
        // fillMaxSize makes the box take all the room its parent offers, so the spinner is
        // centered in the whole area and not in a box shrunk to its own size.
        Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /** The error text with a retry button. */
    @Composable
    fun errorView(message: String, onRetry: () -> Unit, modifier: Modifier? = null) {
        // spacedBy with CenterVertically both puts 12 dp between the message and the button and
        // centers the pair vertically inside the full-size column.
        Column(
            modifier = (modifier ?: Modifier).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            // onRetry is passed as the click handler, so every tap calls it; this view keeps no
            // state of its own across retries.
            Button(onClick = onRetry) { Text("Повторить") }
        }
    }

    /** A title and a hint for an empty list, with an optional action. */
    @Composable
    fun emptyView(
        title: String,
        subtitle: String?,
        modifier: Modifier? = null,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null,
    ) {
        // This view fills only the width, unlike errorView, so its height is just what its texts
        // and button need.
        Column(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            // A null subtitle drops the hint line entirely rather than drawing an empty Text.
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
            // The button appears only when both a label and a handler are given; either one alone
            // draws nothing.
            if (actionLabel != null && onAction != null) {
                TextButton(onClick = onAction) { Text(actionLabel) }
            }
        }
    }
}

/**
 * EmptyContent never passes actionLabel or onAction, so its empty view never has a button.
 */
@Composable
fun EmptyContent(message: String, subtitle: String?, modifier: Modifier = Modifier) =
    StateViews.emptyView(message, subtitle, modifier)

@Composable
fun ErrorContent(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) =
    StateViews.errorView(message, onRetry, modifier)

/** A rounded bar filled to progress (0..1). */
@Composable
fun ListProgressBar(progress: Float, height: Dp = 6.dp) {
    // The corner radius is half the height, so the ends are fully round; with the default 6 dp
    // height the radius is 3 dp.
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(height / 2)),
    )
}
