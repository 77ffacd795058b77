/*
 * Reads only the loading flag of the state and the status of the nullable subscription, and the
 * status alone chooses the word.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.SubscriptionStatus
import ru.drabetra.klubochek.data.models.Subscription

/**
 * Label for the subscription action button: a spinner while loading, then
 * "Оформить" or "Продлить" depending on the current subscription status.
 */
@Composable
fun RowScope.SubscriptionButtonLabel(
    subscription: SubscriptionState,
    sub: Subscription?
) {
    // The spinner and 8.dp spacer are placed ahead of the text rather than replacing it, so the
    // label stays visible while loading.
    if (subscription.loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
        Spacer(Modifier.width(8.dp))
    }
    // A null subscription, or any status other than ACTIVE, PAST_DUE or GRACE, yields Оформить;
    // for example, a null sub makes all three checks true.
    Text(
        text = if (sub?.status != SubscriptionStatus.ACTIVE &&
            sub?.status != SubscriptionStatus.PAST_DUE &&
            sub?.status != SubscriptionStatus.GRACE
        ) "Оформить" else "Продлить",
        maxLines = 2
    )
}
