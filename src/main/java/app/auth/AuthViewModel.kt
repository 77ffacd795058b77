/*
 * Holds the registration form in one state flow, and every handler writes a changed copy of it.
 * The change handlers trim or filter their input and clear the errors that belong to that field.
 * submit checks every field on the client and launches the register call only when all of them
 * pass. The result fills in either the registered address or the server's message, field errors
 * and username suggestions. Resend works only once an address is registered, and it is gated by a
 * busy flag and a cooldown that startCountdown ticks down.
 */
package app.auth

import app.errors.ErrorMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import api.SyncException
import app.logging.AppLogger
import app.session.AuthApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.RegisterRequest

/**
 * ViewModel for the registration form.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val auth: AuthApi,
    private val logger: AppLogger,
) : ViewModel() {

    /**
     * _state is the only store, and uiState, state and the getters below all expose this same
     * flow, so a write through any of them changes what the screen shows.
     */
    internal val _state = MutableStateFlow(RegistrationState())
    val uiState: MutableStateFlow<RegistrationState> get() = _state

    /**
     * Kept so that a restart can cancel the running countdown; otherwise two loops would write
     * competing values.
     */
    private var cooldownJob: Job? = null

    /** The running registration request; leaving the screen cancels it. */
    var job: Job? = null

    /** The writable state under the name the register screen's back action uses. */
    val state: MutableStateFlow<RegistrationState> get() = _state

    internal val authRepository: AuthApi get() = auth
    internal val analytics: AppLogger get() = logger

    fun onDisplayNameChange(value: String) {
        // Each field handler drops the general error and only its own field error, so errors on
        // other fields stay until the next submit.
        _state.value = _state.value.copy(displayName = value.take(64), error = null,
            fieldErrors = _state.value.fieldErrors - RegisterField.DISPLAY_NAME)
    }

    /** Keeps Latin letters, digits, '_' and '-', lowercased, at most 32; old suggestions go. */
    fun onUsernameChange(value: String) {
        // Filtering runs before lowercasing, so only ASCII letters, digits, '_' and '-' survive;
        // for example "Ab-C!" becomes "ab-c".
        val cleaned = value.filter { c ->
            c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '_' || c == '-' }.lowercase().take(32)
        _state.value = _state.value.copy(username = cleaned, error = null, suggestions = emptyList(),
            fieldErrors = _state.value.fieldErrors - RegisterField.USERNAME)
    }

    fun onEmailChange(value: String) {
        _state.value = _state.value.copy(email = value.take(254), error = null,
            fieldErrors = _state.value.fieldErrors - RegisterField.EMAIL)
    }

    /** The confirm error goes too, since it depends on this field as well. */
    fun onPasswordChange(value: String) {
        _state.value = _state.value.copy(password = value.take(128), error = null,
            fieldErrors = _state.value.fieldErrors - RegisterField.PASSWORD - RegisterField.CONFIRM)
    }

    fun onConfirmPasswordChange(value: String) {
        _state.value = _state.value.copy(confirmPassword = value.take(128), error = null,
            fieldErrors = _state.value.fieldErrors - RegisterField.CONFIRM)
    }

    /** The family code: upper-case Latin letters and digits, at most 16. */
    fun onInviteCodeChange(value: String) {
        // Uppercasing comes before the filter, so lowercase Latin letters are kept: "ab-12"
        // becomes "AB12". Unlike the field handlers above, it leaves fieldErrors untouched.
        _state.value = _state.value.copy(
            inviteCode = value.uppercase().filter { c -> c in 'A'..'Z' || c in '0'..'9' }.take(16), error = null)
    }

    fun onReferralCodeChange(value: String) {
        // Stored exactly as typed; trimming and turning blank into null happen only when the
        // request is built in submit.
        _state.value = _state.value.copy(referralCode = value, error = null)
    }

    fun onPromoCodeChange(value: String) {
        _state.value = _state.value.copy(promoCode = value, error = null)
    }

    fun onConsentChange(checked: Boolean) {
        _state.value = _state.value.copy(consent = checked, error = null)
    }

    /** Takes a suggested username: sets it and drops the suggestions and the username's error. */
    fun applySuggestedUsername(username: String) {
        // The suggestion is stored as given and does not pass through the filter in
        // onUsernameChange.
        _state.value = _state.value.copy(username = username, suggestions = emptyList(),
            fieldErrors = _state.value.fieldErrors - RegisterField.USERNAME)
    }

    /** Sends the verification letter again to the registered address; not while busy or cooling down. */
    fun resend() {
        val s = _state.value
        // registeredEmail is set only by a successful submit, so resend does nothing before
        // registration.
        val email = s.registeredEmail ?: return
        if (s.resendBusy || s.resendCooldownSec > 0) return
        // resendBusy is set before the launch, so a second tap while the request runs returns at
        // the check above.
        _state.value = s.copy(resendBusy = true, resendError = null, resendDone = false)
        viewModelScope.launch { resendCoroutine(this@AuthViewModel, email) }
    }

    /** Restarts the countdown from [add] seconds, cancelling any running one. */
    internal fun startCountdown(add: Int) {
        cooldownJob?.cancel()
        _state.value = _state.value.copy(resendCooldownSec = add)
        cooldownJob = viewModelScope.launch {
            // Example: add = 3 publishes 3, then 2, 1 and 0 at one-second steps; an add of zero or
            // less sets that value and the loop never runs.
            var left = add
            while (left > 0) {
                delay(1_000)
                left--
                _state.value = _state.value.copy(resendCooldownSec = left)
            }
        }
    }

    /**
     * Validates the form on the client and, if it is valid, sends the
     * registration request.
     */
    fun submit() {
        val s = _state.value
        // loading stays true until the request ends, so repeated taps never start a second
        // registration.
        if (s.loading) return
        // Missing consent returns with only the general error and before any field check, so field
        // errors from an earlier submit stay shown.
        if (!s.consent) {
            _state.value = s.copy(
                error = "Отметьте согласие с пользовательским соглашением и политикой конфиденциальности"
            )
            return
        }

        // Every check below runs and writes into this map, so the user sees all failing fields at
        // once, with at most one message per field.
        val fieldErrors = mutableMapOf<RegisterField, String>()

        val displayName = s.displayName.trim()
        when {
            displayName.length < 2 -> fieldErrors[RegisterField.DISPLAY_NAME] = "Имя: минимум 2 символа"
            displayName.length > 64 -> fieldErrors[RegisterField.DISPLAY_NAME] = "Имя: максимум 64 символа"
        }

        // Username is trimmed, then validated against ^[a-zA-Z0-9_-]+$ and length 3…32.
        val username = s.username.trim()
        // The first matching branch wins. The pattern branch catches usernames that did not pass
        // the filter in onUsernameChange, such as an applied suggestion.
        when {
            username.length < 3 -> fieldErrors[RegisterField.USERNAME] = "Логин: минимум 3 символа"
            username.length > 32 -> fieldErrors[RegisterField.USERNAME] = "Логин: максимум 32 символа"
            username.isNotEmpty() && !usernamePattern.matches(username) ->
                fieldErrors[RegisterField.USERNAME] =
                    "Логин: только латиница, цифры, дефис «-» и знак подчёркивания «_»"
        }

        val email = s.email.trim()
        emailClientError(email)?.let { fieldErrors[RegisterField.EMAIL] = it }

        // The password is not trimmed, so leading and trailing spaces count toward its length and
        // are sent.
        val password = s.password
        passwordClientError(password)?.let { fieldErrors[RegisterField.PASSWORD] = it }

        // Confirmation is compared only for a non-empty password; an empty one already fails the
        // length rule.
        if (password.isNotEmpty() && password != s.confirmPassword) {
            fieldErrors[RegisterField.CONFIRM] = "Пароли не совпадают"
        }

        // Any client error stops here before a network call, and loading stays false.
        if (fieldErrors.isNotEmpty()) {
            _state.value = s.copy(fieldErrors = fieldErrors)
            return
        }

        // Old errors are cleared and loading is set before the launch, so the button shows the
        // spinner at once.
        _state.value = s.copy(loading = true, error = null, fieldErrors = emptyMap())
        job = viewModelScope.launch {
            // Username and email are lowercased, and blank optional codes become null rather than
            // empty strings.
            val request = RegisterRequest(
                username = username.lowercase(),
                displayName = displayName,
                email = email.lowercase(),
                password = password,
                inviteCode = s.inviteCode.trim().takeIf { it.isNotEmpty() },
                promoCode = s.promoCode.trim().takeIf { it.isNotEmpty() },
                referralCode = s.referralCode.trim().takeIf { it.isNotEmpty() },
            )
            // On success, the address used for resend is stored. On failure, the error becomes a
            // general message, and an ApiException also supplies the per-field errors and username
            // suggestions.
            app.auth.register(auth, request).fold(
                onSuccess = { ack ->
                    logger.log("register_success", mapOf("mailFailed" to ack.mailFailed.toString()))
                    // Password fields are cleared once the account is created.
                    _state.value = _state.value.copy(
                        loading = false,
                        registeredEmail = ack.email.ifBlank { request.email },
                        mailFailed = ack.mailFailed,
                        password = "",
                        confirmPassword = "",
                    )
                },
                onFailure = { error ->
                    val code = (error as? SyncException)?.javaClass?.simpleName
                    logger.log("register_failed", mapOf("code" to (code ?: "unknown")))
                    _state.value = _state.value.copy(
                        loading = false,
                        error = ErrorMapper.toMessage(error),
                        fieldErrors = registerFieldErrors((error as? ApiException)?.fields.orEmpty()),
                        suggestions = (error as? ApiException)?.suggestions.orEmpty(),
                    )
                },
            )
        }
    }

    /**
     * Checks the email shape: non-empty, at most 254 characters, ASCII without
     * whitespace, a single "@" and a dotted domain.
     */
    private fun emailClientError(email: String): String? {
        val shapeMessage = "Укажите корректный адрес почты (например, family@mail.ru)"
        if (email.isEmpty()) return "Укажите адрес почты"
        if (email.length > 254) return "Адрес почты слишком длинный — максимум 254 символа"
        // Any whitespace or any character above 0x7f is rejected, so addresses with non-Latin
        // letters or inner spaces fail.
        if (email.any { it.isWhitespace() || it.code > DISPLAY_ASCII_MAX }) return shapeMessage
        val at = email.indexOf('@')
        if (at <= 0 || at != email.lastIndexOf('@')) return shapeMessage
        val domain = email.substring(at + 1)
        if (domain.isEmpty() || '.' !in domain || domain.startsWith(".") || domain.endsWith(".")) {
            return shapeMessage
        }
        return null
    }

    /**
     * Rules run in order and the first failing one returns its message. "Passw0rd" passes length,
     * upper and lower, then fails the special-character rule; "Passw0rd!" passes every rule.
     */
    private fun passwordClientError(password: String): String? = when {
        password.length < 8 -> "Пароль должен быть не короче 8 символов"
        password.length > 128 -> "Пароль слишком длинный"
        // isUpperCase and isLowerCase accept letters of any script, not only Latin.
        password.none { it.isUpperCase() } -> "Добавьте в пароль заглавную букву (A-Z, А-Я)"
        password.none { it.isLowerCase() } -> "Добавьте в пароль строчную букву (a-z, а-я)"
        // A special character is anything that is not a letter, digit or whitespace.
        password.none { !it.isLetterOrDigit() && !it.isWhitespace() } -> "Добавьте в пароль специальный символ (например, ! ? # $ % * _ -)"
        // Chars 0xD800 to 0xDFFF are UTF-16 surrogate halves, so any character above U+FFFF is
        // rejected here, along with the 0x2600 to 0x27BF range, the variation selector and the
        // joiner. This check runs last, so such a password that also lacks, say, an uppercase
        // letter reports the missing letter first.
        password.any { it.code in EMOJI_RANGE_START until EMOJI_RANGE_END
            || it.code in SYMBOLS_RANGE_START until SYMBOLS_RANGE_END
            || it.code == EMOJI_VS_CODE
            || it.code == ZERO_WIDTH_JOINER_CODE } ->
            "Пароль не должен содержать эмодзи"
        else -> null
    }

    private companion object {
        /**
         * Matches the same character set that onUsernameChange keeps.
         */
        val usernamePattern = Regex("^[a-zA-Z0-9_-]+$")

        private const val DISPLAY_ASCII_MAX = 0x7f
        private const val EMOJI_RANGE_START = 0xD800
        private const val EMOJI_RANGE_END = 0xE000
        private const val SYMBOLS_RANGE_START = 0x2600
        private const val SYMBOLS_RANGE_END = 0x27C0
        private const val EMOJI_VS_CODE = 0xFE0F
        private const val ZERO_WIDTH_JOINER_CODE = 0x200D
    }
}
