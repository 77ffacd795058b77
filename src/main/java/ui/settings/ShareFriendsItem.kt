/*
 * Shows a settings row inside a lazy list that shares the referral link.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun LazyItemScope.ShareFriendsItem(viewModel: SettingsViewModel) {
    // Keyed on viewModel, the same click lambda is kept across recompositions until the view model
    // instance changes.
    val onShareFriends = remember(viewModel) { { viewModel.shareReferralLink() } }
    settingsRow("Позови друзей", Icons.Outlined.Share, onShareFriends)
}
