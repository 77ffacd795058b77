/*
 * Renders a dialog body with the feed subscription address in a full-width, rounded, tinted box,
 * above a short explanatory note. The caller supplies the address and an optional creation time.
 * Nothing is stored or changed here.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Содержимое диалога семейной ленты: адрес подписки и пояснение к нему. */
class CalendarFeedDialogContent(private val createdAt: String?, private val feedUrl: String) {
  @Composable
  operator fun invoke() {
    Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
            Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                    MonospaceTextLambda(feedUrl).invoke(currentComposer, 0)
            }
            // When createdAt is null, the whole parenthetical creation note is left out. Otherwise
            // the raw value goes through formatEventTime before it is inserted. Either way the
            // sentence ends with a period.
            Text(
                    text = "Адрес вашей подписки — покажем только один раз" + (createdAt?.let { " (создан ${formatEventTime(it)})" } ?: "") + ".\n\nGoogle Календарь, Яндекс Календарь и Apple умеют подписываться на этот адрес — " + "события семьи появляются там сами и обновляются примерно раз в сутки. " + "Адрес не хранится на сервере в открытом виде: потеряли — перевыпустите.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
    }
  }
}
