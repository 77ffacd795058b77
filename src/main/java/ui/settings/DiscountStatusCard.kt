/*
 * Draws a referral-discount status row, with an emoji icon on the left and two text lines on the
 * right, all chosen by whether the discount is active. When active, it shows a gift icon, a title
 * in the primary colour that names the percent, and a note that the discount is used once at the
 * next payment. When inactive, it shows an hourglass, a title in the onSurface colour, and a note
 * on how the percent is earned.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun DiscountStatusCard(active: Boolean, discountPercent: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = if (active) "🎁" else "⏳",
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.padding(top = 2.dp),
        )
        // Weight 1f gives this column all the width left after the icon, so long text wraps
        // instead of widening the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The percent is inserted as given, so 10 gives "Скидка 10% ждёт вашей оплаты". The
            // title is capped at two lines and ellipsized.
            Text(
                text = if (active) {
                    "Скидка $discountPercent% ждёт вашей оплаты"
                } else {
                    "Скидка пока не начислена"
                },
                style = MaterialTheme.typography.titleMedium,
                color = if (active) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // This description has no line limit, so it wraps to full length.
            Text(
                text = if (active) {
                    "Скидка спишется автоматически при вашей следующей оплате — любой: план подписки или доп-места. Действует один раз и не суммируется."
                } else {
                    "Скидка $discountPercent% начисляется, когда друг, зарегистрировавшийся по вашему коду, впервые оплатит подписку — месячную или годовую."
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
