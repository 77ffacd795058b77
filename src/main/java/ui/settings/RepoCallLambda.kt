/*
 * Forwards the value, optional current password and TOTP code to the repository's submit.
 */
package ui.settings

private suspend inline fun SecurityRepository.RepoCallLambda(
    value: String,
    currentPassword: String?,
    totpCode: String?,
) = submit(value, currentPassword, totpCode)
