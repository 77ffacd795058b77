/*
 * Shows the registration form and, once the account is made, the "check your mail" step, both
 * driven by AuthViewModel's state. RegisterScreen collects uiState and picks the step by whether
 * registeredEmail is set. Every field and the consent row write through the view model's change
 * handlers and read back from the state, so the screen itself keeps only the two
 * password-visibility flags. Both steps leave through backToLogin, which cancels the running
 * request, resets the view model's state and hands the typed username to onBack.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/*
 * The register screen the auth screen opens: the form (RegisterFormContent) until the account is
 * made, then the "check your mail" step (VerifyPendingContent). Fields, labels, hints and icons
 * are the form's own pieces (RegisterHeadingLambda … OfferIconLambda, ValidationHint,
 * RegisterHintLambda, ConsentBlockContent, SubmitButtonContent, VerifyPendingButtonContent);
 * [onBack] gets the username typed so far (null when blank) when the user goes back to login.
 */

@Composable
fun RegisterScreen(onBack: (String?) -> Unit) {
    // hiltViewModel gives the view model of the current navigation entry, so the form's state
    // outlives recomposition and rotation.
    val viewModel: AuthViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // Setting registeredEmail switches the whole screen to the verify step; clearing it brings
        // the form back.
        if (state.value.registeredEmail != null) {
            VerifyPendingContent(state.value, viewModel, onBack)
        } else {
            RegisterFormContent(state.value, viewModel, onBack)
        }
    }
}

/** Leaves registration: stops a running request, clears the form and hands the username back. */
private fun backToLogin(viewModel: AuthViewModel, onBack: (String?) -> Unit) {
    // The username is read before the reset below, because the reset clears it.
    val username = viewModel.state.value.username
    viewModel.job?.cancel()
    viewModel.state.value = RegistrationState()
    // A blank or spaces-only username gives null, so "  " reaches onBack as null.
    onBack(username.ifBlank { null })
}

@Composable
fun RegisterFormContent(state: RegistrationState, viewModel: AuthViewModel, onBack: (String?) -> Unit) {
    // rememberSaveable keeps each eye's setting across rotation. The two flags are separate, so
    // showing one password leaves the other masked.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val confirmVisible = rememberSaveable { mutableStateOf(false) }
    // Fields fill narrow screens but stop at 400 dp on wide ones, and every piece below shares
    // this width.
    val fieldModifier = Modifier.widthIn(max = 400.dp).fillMaxWidth()
    // While a request runs, every field, the consent row and the submit button are disabled.
    val enabled = !state.loading
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Logo()
        Text("Регистрация", style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.onBackground)
        // isError and the supporting text both read fieldErrors, which registerFieldErrors fills
        // from the server's paths, so a message shows under its own field.
        OutlinedTextField(
            value = state.displayName,
            onValueChange = viewModel::onDisplayNameChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterHeadingLambda.INSTANCE.invoke(currentComposer, 0) },
            placeholder = { NameTextLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { PersonIconLambda.INSTANCE.invoke(currentComposer, 0) },
            isError = RegisterField.DISPLAY_NAME in state.fieldErrors,
            supportingText = fieldError(state, RegisterField.DISPLAY_NAME),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
        )
        // Unlike the other fields, username and password take their supporting text from
        // ValidationHint, with kind 0 here and kind 1 for the password.
        OutlinedTextField(
            value = state.username,
            onValueChange = viewModel::onUsernameChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterTitleText.INSTANCE.invoke(currentComposer, 0) },
            placeholder = { RegisterNameSample.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { RegisterBadgeIcon.INSTANCE.invoke(currentComposer, 0) },
            isError = RegisterField.USERNAME in state.fieldErrors,
            supportingText = { ValidationHint(state, 0).invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
        )
        // Suggested usernames (state.suggestions) as chips (MultiScreenLambda kind 0); a tap takes one.
        if (state.suggestions.isNotEmpty()) {
            // The row scrolls sideways, so a long list of suggestions stays on one line. The chip
            // lambda is called with this row's scope.
            Row(fieldModifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MultiScreenLambda(0, state, viewModel)(this)
            }
        }
        OutlinedTextField(
            value = state.email,
            onValueChange = viewModel::onEmailChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterSubtitleText.INSTANCE.invoke(currentComposer, 0) },
            placeholder = { RegisterEmailSample.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { RegisterEmailIcon.INSTANCE.invoke(currentComposer, 0) },
            isError = RegisterField.EMAIL in state.fieldErrors,
            supportingText = fieldError(state, RegisterField.EMAIL),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        )
        // The eye icon flips passwordVisible, and the visual transformation reads it on the next
        // recomposition to show or mask the text.
        OutlinedTextField(
            value = state.password,
            onValueChange = viewModel::onPasswordChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterSubheadingLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { RegisterLockIconLambda.INSTANCE.invoke(currentComposer, 0) },
            trailingIcon = { VisibilityToggle(passwordVisible) { RepeatPasswordToggleIcon(passwordVisible).invoke(currentComposer, 0) } },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            isError = RegisterField.PASSWORD in state.fieldErrors,
            supportingText = { ValidationHint(state, 1).invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        )
        // registerFieldErrors maps no server path to CONFIRM, so a server field list alone never
        // marks this field.
        OutlinedTextField(
            value = state.confirmPassword,
            onValueChange = viewModel::onConfirmPasswordChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterSignUpTextLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { RegisterFieldIconLambda.INSTANCE.invoke(currentComposer, 0) },
            trailingIcon = { VisibilityToggle(confirmVisible) { PasswordToggleIcon(confirmVisible).invoke(currentComposer, 0) } },
            visualTransformation = if (confirmVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            isError = RegisterField.CONFIRM in state.fieldErrors,
            supportingText = fieldError(state, RegisterField.CONFIRM),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        )
        // The three code fields take capital letters and show a fixed hint. They set no isError,
        // so they never show an error state.
        OutlinedTextField(
            value = state.inviteCode,
            onValueChange = viewModel::onInviteCodeChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterPasswordTextLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { RegisterKeyIconLambda.INSTANCE.invoke(currentComposer, 0) },
            supportingText = { RegisterHintLambda.firstVariant.invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
        )
        OutlinedTextField(
            value = state.referralCode,
            onValueChange = viewModel::onReferralCodeChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { RegisterTextLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { GiftIconLambda.INSTANCE.invoke(currentComposer, 0) },
            supportingText = { RegisterHintLambda.secondVariant.invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
        )
        // No keyboard actions are set, so Done on this last field does not submit the form.
        OutlinedTextField(
            value = state.promoCode,
            onValueChange = viewModel::onPromoCodeChange,
            modifier = fieldModifier,
            enabled = enabled,
            singleLine = true,
            label = { CodeTextLambda.INSTANCE.invoke(currentComposer, 0) },
            leadingIcon = { OfferIconLambda.INSTANCE.invoke(currentComposer, 0) },
            supportingText = { RegisterHintLambda.thirdVariant.invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
        )
        Box(fieldModifier) {
            // The consent row gets the current value, the enabled flag, the change handler and the
            // linked text built by consentText.
            ConsentBlockContent(state.consent, enabled, viewModel::onConsentChange, consentText()).Content()
        }
        // The general error holds what didn't map to a field, centred under the consent row.
        state.error?.let {
            Text(it, fieldModifier, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        // The button's label comes from SubmitButtonContent, which receives the whole state.
        Button(onClick = viewModel::submit, modifier = fieldModifier.heightIn(min = 48.dp), enabled = enabled) {
            SubmitButtonContent(state).invoke(this)
        }
        TextButton(onClick = { backToLogin(viewModel, onBack) }) {
            RegisterScreenButtonText()
        }
    }
}

/**
 * No imePadding here, unlike the form, because this step has no text fields.
 */
@Composable
fun VerifyPendingContent(state: RegistrationState, viewModel: AuthViewModel, onBack: (String?) -> Unit) {
    val fieldModifier = Modifier.widthIn(max = 400.dp).fillMaxWidth()
    // spacedBy with CenterVertically centres the group when it is shorter than the screen; when it
    // is taller, the vertical scroll takes over.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(64.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            MailIconSingleton()
        }
        Text("Проверьте почту", style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.onBackground)
        // The address shown is registeredEmail, the same value that selects this step.
        Text(
            "Письмо со ссылкой для подтверждения отправлено на ${state.registeredEmail}",
            fieldModifier,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Surface(fieldModifier, shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
            MailHintContent()
        }
        // mailFailed adds an error line above the resend button.
        if (state.mailFailed) {
            ErrorTextLambda.INSTANCE.invoke(currentComposer, 0)
        }
        // Resend is enabled only with no request running and no cooldown left: resendCooldownSec
        // 30 disables it, and 0 or below enables it.
        OutlinedButton(
            onClick = viewModel::resend,
            modifier = fieldModifier.heightIn(min = 48.dp),
            enabled = !state.resendBusy && state.resendCooldownSec <= 0,
        ) {
            VerifyPendingButtonContent(state).invoke(this)
        }
        // Only resendError shows on this step; the form's general error is not drawn here.
        state.resendError?.let {
            Text(it, fieldModifier, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        // The primary button here also leaves through backToLogin, with the same reset and
        // username hand-back as the form.
        Button(onClick = { backToLogin(viewModel, onBack) }, modifier = fieldModifier.heightIn(min = 48.dp)) {
            RowButtonLabelSingleton(this)
        }
    }
}

/** A field's own error under it, or nothing. */
private fun fieldError(state: RegistrationState, field: RegisterField): (@Composable () -> Unit)? =
    state.fieldErrors[field]?.let { message -> { Text(message) } }

/** The eye button of a password field; [icon] draws the eye for the current state. */
@Composable
private fun VisibilityToggle(visible: MutableState<Boolean>, icon: @Composable () -> Unit) {
    // The flag is the caller's rememberSaveable state, so the toggled setting outlives rotation.
    IconButton(onClick = { visible.value = !visible.value }) { icon() }
}

/** The consent line; each document's name opens its address (LegalDocument). */
@Composable
private fun consentText(): AnnotatedString {
    // Links are drawn in the primary colour and underlined.
    val linkStyles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline))
    // Each LinkAnnotation.Url span opens its document's url when tapped; the plain text between
    // the spans does not react.
    return buildAnnotatedString {
        append("Я принимаю ")
        withLink(LinkAnnotation.Url(LegalDocument.TERMS.url, linkStyles)) { append("пользовательское соглашение") }
        append(" и ")
        withLink(LinkAnnotation.Url(LegalDocument.PRIVACY.url, linkStyles)) { append("политику конфиденциальности") }
        append(", даю ")
        withLink(LinkAnnotation.Url(LegalDocument.CONSENT.url, linkStyles)) { append("согласие на обработку персональных данных") }
    }
}
