package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

object CancelButtonText2 : ThreeArgFunction { // RowScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        // A composable lambda is compiled to a function that also takes the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (label as (RowScope, Composer, Int) -> Unit)(p0 as RowScope, p1 as Composer, (p2 as Number).toInt())
    }

    private val label: @Composable RowScope.() -> Unit = {
        // One ellipsized line, so a narrow button truncates the label instead of wrapping it.
        Text(
            text = "Отмена",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
