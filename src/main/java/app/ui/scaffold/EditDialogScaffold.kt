/*
 * Shows a full-screen dialog with a centered, width-capped card that holds an optional one-line
 * title, a scrolling content column and an optional actions column. The dialog turns off platform
 * width and window insets, so the outer box pads for the system bars and keyboard itself, and the
 * inner constraints box measures the space left. The card's height is either fixed at a
 * caller-given fraction of that space or capped at a constant fraction. That choice also decides
 * whether the content area stretches to fill the card.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun EditDialogScaffold(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    contentSpacing: Dp = 12.dp,
    fixedHeightFraction: Float? = null,
    content: @Composable ColumnScope.() -> Unit,
    actions: (@Composable ColumnScope.() -> Unit)? = null,
) = Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false
    )
) {
    // Used only when no fixed fraction is given: with 800dp of available height the card can grow
    // to at most 545.6dp.
    val maxHeightFactor = 0.682f

    // Insets are applied here because decorFitsSystemWindows is false, so maxHeight below already
    // excludes the system bars and keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // fillMaxWidth followed by widthIn caps the card at 620dp: in a 400dp-wide area it is
            // 368dp after the 16dp side padding, and on wider screens it stays 620dp and centered.
            Surface(
                modifier = modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .widthIn(max = 620.dp)
                    .then(
                        if (fixedHeightFraction != null) {
                            // Exact height: a fraction of 0.5 with 800dp available gives a 400dp
                            // card even when the content is shorter.
                            Modifier.height(maxHeight * fixedHeightFraction)
                        } else {
                            Modifier.heightIn(max = maxHeight * maxHeightFactor)
                        }
                    ),
                shape = MaterialTheme.shapes.extraLarge,

                tonalElevation = 6.dp,
                shadowElevation = 0.dp,
                border = null
            ) {
                // With a fixed height the column must fill the card so the weighted content area
                // below has height to take up.
                Column(
                    modifier = if (fixedHeightFraction != null) {
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    } else {
                        Modifier.fillMaxWidth()
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Hiding the title also raises the content's top padding from 12dp to 20dp.
                    if (showTitle) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            style = MaterialTheme.typography.titleLarge,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                    }

                    // The weight lets the content shrink and scroll when the card is
                    // height-limited, so the actions stay visible. fill is true only for a fixed
                    // height, which pushes the actions to the card's bottom; otherwise the card
                    // wraps short content. Padding comes after verticalScroll, so it scrolls with
                    // the content.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = fixedHeightFraction != null)
                            .verticalScroll(rememberScrollState())
                            .padding(
                                start = 20.dp,
                                top = if (showTitle) 12.dp else 20.dp,
                                end = 20.dp,
                                bottom = if (actions != null) 4.dp else 20.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(contentSpacing),
                        horizontalAlignment = Alignment.Start
                    ) {
                        content()
                    }

                    // Without actions, the content keeps a 20dp bottom padding instead of 4dp.
                    if (actions != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 14.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            actions()
                        }
                    }
                }
            }
        }
    }
}
