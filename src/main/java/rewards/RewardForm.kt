/*
 * Holds a reward's title, emoji and RP cost as plain fields.
 */
package rewards

internal data class RewardForm(
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val costRp: Int,
)
