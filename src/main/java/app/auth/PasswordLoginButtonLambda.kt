/*
 * Supplies the fixed one-line, ellipsized label for the password-login button.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The label is a RowScope lambda, so a button's content slot can take it.
 */
internal val PasswordLoginButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Войти по паролю", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
