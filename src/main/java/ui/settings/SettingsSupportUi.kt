/*
 * Settings helpers that forward to the tab files (SecurityTab, FamilyTabKt, AboutTabKt) and the digest
 * job, kept apart from SettingsSupport so the view model builds without the tab composables.
 */
package ui.settings

/** Saves the digest's on/off switch through the same path as its other settings. */
class UpdateToggleCoroutine(private val viewModel: SettingsViewModel, private val enabled: Boolean) {
    suspend fun run() = SaveDigestSettings(viewModel, ru.drabetra.klubochek.data.repo.UpdateDigestRequest(enabled = enabled))()
}

/** A date and time of the deletion requests card. */
internal fun String.formatIsoDateTime(): String = formatTimestamp(this)

/** The emoji lists under the name ActionCallbacks reads them. */
internal object Settings {
    val AVATAR_EMOJIS: List<String> get() = ui.settings.AVATAR_EMOJIS
}

/** The offer of the payment partner and how it opens. */
object StorePlatformLinks {
    const val TBANK_OFFER_URL = "https://app.example/?doc=offer"
    fun openOrAppExternalUrl(context: android.content.Context, url: String) = openUrl(context, url)
}

/** The avatars of the profile's chips, and their labels. */
val AVATAR_CATALOG: List<String> get() = AVATAR_EMOJIS
