package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Содержимое кнопки подтверждения с надписью «ОК».
 */
private val OkButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "\u041e\u041a",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
