/*
 * Asks the auth repository to resend the verification mail.
 */
package app.auth

internal suspend fun resendRequest(viewModel: AuthViewModel, referralCode: String) {
    viewModel.authRepository.resendVerification(referralCode)
}
