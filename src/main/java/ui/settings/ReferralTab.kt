/*
 * Renders the referral tab of settings from a ReferralTabState. referralTab checks the state in
 * order. It shows a centered spinner while loading, a text notice when forbidden, and nothing when
 * the referral data is null. Otherwise it shows a scrolling column of four cards. Each card helper
 * wraps its content composable in SettingsCard, so all cards share one frame.
 */
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import ru.drabetra.klubochek.data.models.ReferralFriend

@Composable
fun codeCard(code: String, context: Context) {
    SettingsCard {
        CodeCardContent(context, code)
    }
}

@Composable
fun discountStatusCard(active: Boolean, discountPercent: Int) {
    SettingsCard {
        DiscountStatusCard(active, discountPercent)
    }
}

@Composable
fun friendsCard(friends: List<ReferralFriend>) {
    SettingsCard {
        ReferralFriendsCard(friends)
    }
}

@Composable
fun howItWorksCard(discountPercent: Int) {
    SettingsCard {
        HowItWorksCardContent(discountPercent)
    }
}

@Composable
fun referralTab(state: ReferralTabState, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    // Loading is checked before forbidden, so a forbidden state still shows the spinner until
    // loading clears.
    if (state.loading) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    if (state.forbidden) {
        Text("Доступно только взрослым", modifier = Modifier.padding(16.dp))
        return
    }
    // Null referral data after loading leaves the tab empty instead of showing an error.
    val referral = state.state ?: return
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        codeCard(referral.code, context)
        // Whether the discount is active comes from the tab state, while the percent comes from
        // the referral data.
        discountStatusCard(state.discountActive, referral.discountPercent)
        friendsCard(referral.friends)
        howItWorksCard(referral.discountPercent)
    }
}
