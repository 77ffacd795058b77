package rewards

/**
 * Reward form input; costRp gets no range check in this class.
 */
internal data class RewardForm(
    val title: String,
    val emoji: String,
    val costRp: Int,
)
