package app.auth

/**
 * Pending sign-in challenge with its [steps] and the current [stepIndex].
 */
data class Challenge(
    val token: String,
    val steps: List<String>,
    val stepIndex: Int = 0,
    val code: String = ""
) {
    /** The current step, else the first step, else "pin". */
    val currentHint: String get() = steps.getOrNull(stepIndex).takeUnless { it.isNullOrBlank() }
        ?: steps.firstOrNull().orEmpty().ifBlank { "pin" }
}
