/*
 * Checks and submits one of three forms, behind a single no-argument callback, with the branch
 * picked by the kind code that each secondary constructor fixes: 0 saves an event form, 1 changes
 * the e-mail and 2 changes the login. Input is read from the Compose MutableState slots when
 * invoke runs, not when the object is built, so each press sees the current text. The two settings
 * branches test the input against the view model's passwordRequired flag. They either show a
 * message for the first rule that fails or launch a coroutine in viewModelScope, and then they
 * clear the text fields.
 */
package app.calendar.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.functions.TwoArgFunction
import app.functions.ZeroArgFunction
import kotlinx.coroutines.launch
import ui.settings.ChangeUsernameCoroutine
import ui.settings.EmailChangeSuspendLambda
import ui.settings.SecurityTabState
import ui.settings.SettingsViewModel

/**
 * The state slots mean different things for each kind. thirdState is a MutableState for kinds 0
 * and 2 but the SecurityTabState for kind 1, so the casts in invoke only hold for the constructor
 * that built the object.
 */
class AccountFormSubmit private constructor(
    val kind: Int,
    val target: Any,
    val flag: Boolean,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: Any?
) : ZeroArgFunction {

    constructor(
        onSave: TwoArgFunction,
        flag: Boolean,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) : this(0, onSave, flag, firstState, secondState, thirdState)

    constructor(
        viewModel: SettingsViewModel,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        flag: Boolean,
        thirdState: MutableState<Any?>
    ) : this(2, viewModel, flag, firstState, secondState, thirdState)

    constructor(
        viewModel: SettingsViewModel,
        security: SecurityTabState,
        firstState: MutableState<Any?>,
        flag: Boolean,
        secondState: MutableState<Any?>
    ) : this(1, viewModel, flag, firstState, secondState, security)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onSave = target as TwoArgFunction
                // Guards against saving twice
                if (!(firstState.value as Boolean)) {
                    // This is set before onSave runs, so a second tap while saving finds true and
                    // does nothing. This branch never resets it.
                    firstState.value = true
                    val form = secondState.value
                    // With flag off the scope is always SERIES and the third state is not read.
                    val scope = if (flag) {
                        (thirdState as MutableState<Any?>).value as EditScope
                    } else {
                        EditScope.SERIES
                    }
                    onSave.invoke(form, scope)
                }
            }

            1 -> {
                val email = firstState.value as String
                // The password comes from the security tab only when flag is set, and the code
                // comes from the second state only when flag is not set, so at most one of them is
                // non-null.
                val password = if (flag) (thirdState as SecurityTabState).emailPassword else null
                val code = (secondState.value as String?).takeIf { !flag }
                val vm = target as SettingsViewModel
                // For example "a@b" passes, while "ab" or spaces fail. No other format check is
                // made.
                val emailValid = email.isNotBlank() && email.contains("@")
                when {
                    !emailValid -> vm.showMessage("Введите корректный e-mail")
                    // Which credential is demanded follows the view model's passwordRequired, not
                    // flag. A code must be exactly six characters, so "12345" is rejected.
                    vm.uiStateFlow.value.security.security.passwordRequired &&
                            (password == null || password.isBlank()) -> vm.showMessage("Введите пароль для подтверждения")
                    !vm.uiStateFlow.value.security.security.passwordRequired &&
                            (code == null || code.isBlank() || code.length != 6) -> vm.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его")
                    else -> vm.viewModelScope.launch { EmailChangeSuspendLambda(vm, code.orEmpty(), email, password.orEmpty()) }
                }
                // This runs after every branch, so the inputs are cleared even when a message
                // rejected them.
                firstState.value = ""
                secondState.value = ""
            }

            else -> {
                val login = firstState.value as String
                // This uses the same flag split as the e-mail branch: a password when flag is set,
                // otherwise the code held in the third state.
                val password = if (flag) secondState.value as String? else null
                val code = if (flag) null else (thirdState as MutableState<Any?>).value as String?
                val vm = target as SettingsViewModel
                when {
                    // The minimum length is three: "ab" shows a message, and "abc" goes on to the
                    // credential checks.
                    login.length < 3 -> vm.showMessage("Логин слишком короткий (мин. 3 символа)")
                    vm.uiStateFlow.value.security.security.passwordRequired &&
                            (password == null || password.isBlank()) -> vm.showMessage("Введите пароль для подтверждения")
                    !vm.uiStateFlow.value.security.security.passwordRequired &&
                            (code == null || code.isBlank() || code.length != 6) -> vm.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его")
                    else -> vm.viewModelScope.launch { ChangeUsernameCoroutine(vm, login, password.orEmpty(), code.orEmpty())() }
                }
                firstState.value = ""
                secondState.value = ""
                (thirdState as MutableState<Any?>).value = ""
            }
        }
        return Unit
    }
}
