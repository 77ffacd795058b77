package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

object CancelButtonText2 : ThreeArgFunction { // RowScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        // One ellipsized line, so a narrow button truncates the label instead of wrapping it.
        Text(
            text = "Отмена",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
