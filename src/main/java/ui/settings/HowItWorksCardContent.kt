/*
 * Shows a referral programme explanation as a vertical column of text lines: a title, four
 * numbered steps and a tappable link at the end. The discount percentage is fixed when the object
 * is built and is inserted into step four. The object is called like a composable function through
 * its invoke operator.
 */
package ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class HowItWorksCardContent(private val discountPercent: Int) {
    @Composable
    operator fun invoke() {
        val typography = MaterialTheme.typography
        val colorScheme = MaterialTheme.colorScheme
        val context = LocalContext.current
        // Opens the referral programme rules from the documents section
        val openDocuments: () -> Unit = remember(context) { { openReferralProgramRules(context) } }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Как это работает",
                style = typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(text = "1. Отправьте друзьям свой код.", style = typography.bodyMedium)
            Text(text = "2. Друг регистрируется и вводит код.", style = typography.bodyMedium)
            Text(text = "3. Семья друга стартует сразу с месяца подписки вместо пробных дней.", style = typography.bodyMedium)
            // The integer is concatenated as is, so a discountPercent of 15 reads "начисляется 15%
            // скидки", and 0 or a negative value would be printed unchanged.
            Text(
                text = "4. Друг оплачивает подписку — вам начисляется " + discountPercent +
                    "% скидки. Спишется при вашей следующей оплате (любой план) и не суммируется.",
                style = typography.bodyMedium,
            )
            // The minimumInteractiveComponentSize modifier gives the small label at least
            // Material's minimum touch target size. The whole row width responds to taps, not just
            // the text.
            Box(modifier = Modifier.fillMaxWidth().minimumInteractiveComponentSize().clickable(onClick = openDocuments)) {
                // On narrow screens, text longer than two lines is cut off with an ellipsis.
                Text(
                    text = "Подробнее — в «Правилах реферальной программы» в разделе «Документы».",
                    style = typography.labelSmall,
                    color = colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
