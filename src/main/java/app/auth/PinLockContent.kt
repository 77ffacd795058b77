/*
 * Draws a PIN lock screen from a PinEntryViewModel and the PinState2 it exposes through uiState.
 * The requiresRelogin flag picks one of two layouts: PIN entry with six fill dots, a keypad and an
 * optional error line, or a single sign-in button. Taps on digits, backspace and both sign-in
 * buttons go to the view model. The screen only reads uiState.value, so it recomposes whenever the
 * view model publishes a new state.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.klubochekLogoMark as LogoMark

/** Замок на PIN: блокировка после простоя или когда требуется повторный вход. */
@Composable
fun PinLockContent(
    viewModel: PinEntryViewModel,
    uiState: State<PinState2>,
) {
    // The status bar and keyboard insets come before verticalScroll, so they shrink the scrolling
    // viewport. The modifiers after it pad the scrolled content itself. spacedBy with
    // CenterVertically centres the whole group when it fits on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 32.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Фирменная метка
        LogoMark(Modifier.fillMaxWidth(fraction = 0.5f), null)

        // Column spacing adds 8 dp on each side of every child, so the logo-to-title gap is 8 + 24
        // + 8 = 40 dp.
        Spacer(Modifier.height(24.dp))

        // Long titles wrap to at most two lines and are then cut with an ellipsis.
        Text(
            text = if (uiState.value.requiresRelogin) "Подтверждение входа" else "Введите PIN-код",
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = if (uiState.value.requiresRelogin)
                "Включена двухфакторная защита. Войдите заново, чтобы подтвердить вход."
            else
                "Приложение заперто после долгого бездействия",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))

        // In relogin mode the dots, keypad and error are not shown at all, only the sign-in
        // button.
        if (!uiState.value.requiresRelogin) {
            // Индикационные точки (6)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // Dot i is filled when i < input.length. For input "123", dots 0 to 2 are filled
                // and 3 to 5 are outlined. Any input of six or more characters fills all six,
                // because the dot count is fixed.
                for (i in 0 until 6) {
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .background(
                                if (i < uiState.value.input.length) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.outlineVariant,
                            ),
                    )
                }
            }

            // The keypad below gets enabled = false while verifying is true. Its digit and
            // backspace callbacks are bound straight to the view model.
            Spacer(Modifier.height(32.dp))

            // Цифровая клавиатура
            numPad(
                enabled = !uiState.value.verifying,
                onDigit = viewModel::onDigit,
                onBackspace = viewModel::onBackspace,
            )

            // The value is copied into a local so the null check can smart-cast it to String. A
            // property read through State cannot be smart-cast.
            val error = uiState.value.error
            if (error != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = error,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // A minimum height of 48 dp keeps the only action in relogin mode a usable touch
            // target.
            Button(
                onClick = viewModel::onFallback,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
            ) { Text("Войти") }
        }

        // In PIN mode, onFallback is also offered as a secondary text button. So both layouts can
        // reach the same fallback.
        if (!uiState.value.requiresRelogin) {
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = viewModel::onFallback) {
                Text("Войти другим способом")
            }
        }
    }
}
