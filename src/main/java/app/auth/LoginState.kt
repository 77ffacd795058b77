package app.auth

/*
 * The login screen's state (LoginViewModel.uiState): the form, a pending sign-in challenge, the
 * lock-out countdown, the forgot-password dialog and the service check. The fields stand in the
 * order the Java callers' copy mask counts them (CallbackAction).
 */
data class LoginState(
    val login: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val error: String? = null,
    /** Seconds the server keeps sign-in closed (423 lock-out, 429 Retry-After); null when open. */
    val lockedForSec: Int? = null,
    /** Changes with every new lock, so the same seconds twice still restart the countdown. */
    val lockEpoch: Long = 0L,
    val challenge: Challenge? = null,
    val showForgotDialog: Boolean = false,
    val forgotEmail: String = "",
    val forgotBusy: Boolean = false,
    /** The reset letter was requested: the dialog shows its done text. */
    val confirmDialogVisible: Boolean = false,
    val forgotNotice: String? = null,
    /** Result of the last `GET /api/ping`; null until the first check answers. */
    val serviceKlubochekAlive: Boolean? = null,
) {
    companion object {
        /**
         * copy() with kotlinc's default mask, for the Java callers (javac can't reach the
         * synthetic copy$default): a set bit keeps that field's current value.
         */
        @JvmStatic
        fun `copy$default`(
            s: LoginState, login: String?, password: String?, loading: Boolean, error: String?,
            lockedForSec: Int?, lockEpoch: Long, challenge: Challenge?, showForgotDialog: Boolean,
            forgotEmail: String?, forgotBusy: Boolean, confirmDialogVisible: Boolean,
            forgotNotice: String?, serviceKlubochekAlive: Boolean?, mask: Int,
        ): LoginState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return LoginState(
                if (keep(0)) s.login else login.orEmpty(),
                if (keep(1)) s.password else password.orEmpty(),
                if (keep(2)) s.loading else loading,
                if (keep(3)) s.error else error,
                if (keep(4)) s.lockedForSec else lockedForSec,
                if (keep(5)) s.lockEpoch else lockEpoch,
                if (keep(6)) s.challenge else challenge,
                if (keep(7)) s.showForgotDialog else showForgotDialog,
                if (keep(8)) s.forgotEmail else forgotEmail.orEmpty(),
                if (keep(9)) s.forgotBusy else forgotBusy,
                if (keep(10)) s.confirmDialogVisible else confirmDialogVisible,
                if (keep(11)) s.forgotNotice else forgotNotice,
                if (keep(12)) s.serviceKlubochekAlive else serviceKlubochekAlive,
            )
        }
    }
}

/** The same state under the name the form, the challenge step and the view model use. */
typealias AuthUiState = LoginState
