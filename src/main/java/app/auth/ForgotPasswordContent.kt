/*
 * Renders the forgot-password dialog body purely from the values passed to the constructor: once
 * emailSent is true it shows only a fixed notice, otherwise a single-line e-mail field. Nothing is
 * remembered here, so the caller must rebuild the class with the new email, error and sent flag
 * after each edit reported through onEmailChange.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** Body of the forgot-password dialog: the e-mail field, or a notice once the letter is sent. */
internal class ForgotPasswordContent(
    private val emailSent: Boolean,
    private val errorMessage: String?,
    private val email: String,
    private val onEmailChange: (String) -> Unit,
) {
    @Composable
    fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            if (emailSent) {
                Text("Если адрес зарегистрирован, письмо отправлено.")
            } else {
                // A non-null errorMessage both marks the field as an error and fills its
                // supporting slot; null leaves that slot absent rather than holding an empty Text.
                OutlinedTextField(
                    value = email,
                    onValueChange = onEmailChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { EmailLabel.Instance.invoke(currentComposer, 0) },
                    supportingText = errorMessage?.let { { Text(it) } },
                    isError = errorMessage != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
            }
        }
    }
}
