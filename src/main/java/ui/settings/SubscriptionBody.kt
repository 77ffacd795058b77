/*
 * Renders a scrollable column that explains how to pay by scanning a QR code, then shows exactly
 * one code. The code holds the SBP link from PaymentFallbackUi with a caption above it when that
 * link exists, and otherwise the plain payment link.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.QrCode

@Composable
internal fun SubscriptionBody(qrState: PaymentFallbackUi) {
    // Scrolls vertically so the hint and the QR code, spaced 8 dp apart, stay reachable when
    // together they exceed the available height.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "Отсканируйте QR-код камерой или другим телефоном — или скопируйте ссылку и откройте её в браузере вручную.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        val pay = qrState
        // The SBP link takes priority, so when both links exist only the SBP code is drawn.
        if (pay.sbpUrl != null) {
            Text(
                text = "QR СБП — оплата в приложении вашего банка:",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A width fraction of 0.6 with aspect ratio 1 gives a centred square, and both
            // branches pass the same 440 to QrCode.
            QrCode(pay.sbpUrl, modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(1f).align(Alignment.CenterHorizontally), 440)
        } else {
            QrCode(pay.paymentUrl, modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(1f).align(Alignment.CenterHorizontally), 440)
        }
    }
}
