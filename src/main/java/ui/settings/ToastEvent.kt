/*
 * A TwoFactorEvent2 carrying a user message, printed in the short Toast(message=...) form.
 */
package ui.settings

data class ToastEvent(val message: String) : TwoFactorEvent2() {
    override fun toString() = "Toast(message=$message)"
}
