package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.R

/*
 * The login form's labels and icons under the names AuthFormContent and AuthScreen call; each
 * draws through the form's own piece (PersonIcon, ResourceLabel, LockIcon, PasswordVisibilityIcon,
 * AuthButtonContent, AuthTextButtonLambda, AuthTextLinkLambda).
 */

@Composable
fun LoginLabel() {
    Text(stringResource(R.string.auth_field_username), maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
fun LoginLeadingIcon() {
    PersonIcon.Instance.invoke(currentComposer, 0)
}

@Composable
fun PasswordLabel() {
    ResourceLabel.Instance.invoke(currentComposer, 0)
}

@Composable
fun PasswordLeadingIcon() {
    LockIcon.Instance.invoke(currentComposer, 0)
}

/** The eye button of the password field: a tap shows or hides the password. */
@Composable
fun PasswordVisibilityToggle(passwordVisible: MutableState<Boolean>) {
    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
        PasswordVisibilityIcon(passwordVisible).invoke(currentComposer, 0)
    }
}

@Composable
fun RowScope.RowButtonLabel(state: LoginState) {
    AuthButtonContent(state)
}

@Composable
fun RowScope.BackButtonLabel() {
    AuthTextButtonLambda(this)
}

@Composable
fun RowScope.PasswordRecoveryButtonLabel() {
    AuthTextLinkLambda(this)
}

/** A small progress circle; [themed] draws it in the primary colour, else in the content colour. */
@Composable
fun Spinner(size: Int, strokeWidth: Int, themed: Boolean) {
    CircularProgressIndicator(
        modifier = Modifier.size(size.dp),
        color = if (themed) MaterialTheme.colorScheme.primary else LocalContentColor.current,
        strokeWidth = strokeWidth.dp,
    )
}
