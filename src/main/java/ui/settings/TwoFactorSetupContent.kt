/*
 * Renders the body of a two-factor setup step: instructions, an optional QR code and secret, a
 * masked numeric code field, and one of two extra inputs. All input values live in MutableState
 * objects owned by the caller, and each field writes its edits straight back into its state, so
 * the caller reads the entries from those states. The showSecondField flag picks between a masked
 * password field and a step-up code field that can request a code through onClick.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.scaffold.QrCode
import ru.drabetra.klubochek.data.repo.TwoFactorSetup

@Composable
internal fun TwoFactorSetupContent(setup: TwoFactorSetup, showSecondField: Boolean, onClick: () -> Unit, codeState: MutableState<String>, passwordState: MutableState<String>, repeatPasswordState: MutableState<String>) {
    // Scrolls vertically so the QR code and fields stay reachable on short screens, with 8 dp
    // between children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            "Отсканируйте QR-код в приложении Authenticator:",
            style = MaterialTheme.typography.bodySmall,
        )
        // Skipped when the setup has no QR URL; otherwise drawn as a square 60% of the width.
        setup.qrUrl?.let {
            QrCode(it, Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1f))
        }
        // Shown only when the setup carries a secret.
        setup.secret?.let {
            Text(
                "Секрет: $it",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Masked, with a numeric keyboard.
        OutlinedTextField(
            value = codeState.value,
            onValueChange = { codeState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = SettingsComposables4.appCodeLabel,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        if (showSecondField) {
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = SettingsComposables4.passwordLabel,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
        } else {
            // Edits go into repeatPasswordState, and onClick is wired only here as the code
            // request.
            StepUpCodeField(
                value = repeatPasswordState.value,
                onValueChange = { repeatPasswordState.value = it },
                onRequestCode = onClick,
                0,
                false,
            )
        }
    }
}
