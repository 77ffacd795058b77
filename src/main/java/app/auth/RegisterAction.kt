/*
 * Suspend block that sends the captured registration request through the view model's repository
 * and returns the result.
 */
package app.auth

import ru.drabetra.klubochek.data.models.RegisterRequest

class RegisterAction(
    private val authService: AuthViewModel,
    private val request: RegisterRequest
) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        return authService.authRepository.register(request)
    }
}
