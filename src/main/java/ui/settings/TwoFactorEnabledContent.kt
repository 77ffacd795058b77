/*
 * Shows the backup codes for an account with two-factor authentication enabled, one bold line per
 * code, under a hint to save them. The list scrolls inside a capped height, so a long set of codes
 * does not stretch the surrounding container.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled

@Composable
fun TwoFactorEnabledContent(twoFactorStatus: TwoFactorEnabled) {
    // The height cap is applied before verticalScroll, so content taller than 420dp scrolls
    // instead of making the column grow.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Сохраните резервные коды — они понадобятся при потере устройства:",
            style = MaterialTheme.typography.bodySmall,
        )
        // Codes appear in list order, and an empty list leaves only the hint.
        twoFactorStatus.backupCodes.forEach { code ->
            Text(
                text = code,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
