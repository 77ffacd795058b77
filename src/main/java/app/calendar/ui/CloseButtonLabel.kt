package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

internal object CloseButtonLabel : ThreeArgFunction<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Kept to one line; a label wider than the button ends in an ellipsis.
        Text("Закрыть", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
