package app.ui.scaffold

/*
 * The pieces of the scaffold's top bar that ScaffoldTopBar calls: the header slot above the bar,
 * the title (a screen's own title content, else the title text), the back button and the
 * actions row (the screen's actions, then the user's avatar, which opens the profile).
 */

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** What a screen shows above the top bar (nothing unless it provides something). */
val LocalTopBarHeader: ProvidableCompositionLocal<@Composable () -> Unit> = staticCompositionLocalOf { {} }

internal class TopBarTitle(
    private val title: String,
    private val titleContent: (@Composable () -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            if (titleContent != null) titleContent.invoke() else Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The back arrow, shown when navigation is enabled (kind 0, the only one). */
internal class AuthEllipsisContent(
    private val enabled: Boolean,
    private val onNavigate: (() -> Unit)?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            if (enabled && onNavigate != null) {
                IconButton(onClick = onNavigate) { ScaffoldLambdas.backIconLambda.invoke(currentComposer, 0) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The actions row: the screen's actions, then the avatar emoji if there is one (kind 0). */
internal class DashboardCallbacks(
    private val actions: @Composable () -> Unit,
    private val avatar: String?,
    private val onAvatarClick: (() -> Unit)?,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val block: @Composable RowScope.() -> Unit = {
            actions()
            if (avatar != null) {
                Box(
                    Modifier.padding(end = 8.dp).size(36.dp)
                        .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
                        .clickable(enabled = onAvatarClick != null) { onAvatarClick?.invoke() },
                    contentAlignment = Alignment.Center,
                ) { Text(avatar) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as androidx.compose.runtime.internal.ComposableLambda)(scope, composer, changed)
    }
}
