/*
 * Builds the screen for finishing a password reset: the user types a confirmation code and, once
 * it is complete, a new password, then submits both through requestPasswordReset.
 * ForgottenPasswordScreen owns two EmailFormState objects (one for the code, one for the password)
 * and two remembered flags, and passes them into forgottenPasswordBody, whose field handlers
 * change them. Validation results come in through uiState and are copied onto the two forms on
 * every recomposition. The code's length decides whether the password field shows and whether the
 * open-inbox button shows. Submission goes either through the create-password button or through
 * the keyboard's Done action on the password field.
 */
package app.passwordreset

import analytics.BaseAnalyticsEvent
import analytics.LinkButtonWithValue
import analytics.OpenInboxScreen
import analytics.ResetPasswordButton
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.R
import app.theme.AppTheme
import app.passwordreset.ForgottenPasswordColors as ActionResult
import app.ui.composables.LoadingIndicator

@Composable
fun ForgottenPasswordScreen(
    snackbarHostState: SnackbarHostState,
    uiState: ForgottenPasswordUiState,
    confirmationCodeSent: Boolean,
    requestPasswordReset: (String, String) -> Unit,
    onOpenInboxPressed: () -> Unit,
    inboxAvailable: Boolean = true,
    onTap: (BaseAnalyticsEvent) -> Unit,
) {
    // Read once per composition and passed down, so both submit paths hide the same keyboard; it
    // is null when no controller is provided.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both forms are remembered, so typed text survives recomposition; the second starts hidden,
    // so the password field appears only after a complete code.
    val emailForm = remember { EmailFormState() }
    val passwordForm = remember { EmailFormState().apply { isVisible = false } }

    // The button starts disabled and is changed only by onNewPasswordChanged. The inbox button
    // starts visible and is changed only by onConfirmationCodeChanged.
    var submitEnabled  by remember { mutableStateOf(value = false) }
    var inboxVisible by remember { mutableStateOf(value = true) }

    // These assignments run on every recomposition, so the flag and message reset in
    // onNewPasswordChanged are replaced again by the uiState values the next time this function
    // recomposes.
    emailForm.isEmailValid = uiState.confirmationCodeValid
    emailForm.emailError = uiState.confirmationErrorMessage

    passwordForm.isEmailValid = uiState.newPasswordValid
    passwordForm.emailError = uiState.newPasswordErrorMessage

    AppTheme {
        PasswordResetHeader(snackbarHostState) { paddingValues ->
            forgottenPasswordBody(
                paddingValues = paddingValues,
                confirmationCodeSent = confirmationCodeSent,
                emailForm = emailForm,
                passwordForm = passwordForm,
                submitEnabled = submitEnabled,
                onSubmitEnabled = { submitEnabled = it },
                inboxVisible = inboxVisible,
                onInboxVisible = { inboxVisible = it },
                inboxAvailable = inboxAvailable,
                onTap = onTap,
                onOpenInboxPressed = onOpenInboxPressed,
                keyboardController = keyboardController,
                requestPasswordReset = requestPasswordReset,
            )
        }

        // The loading indicator is composed after the scaffold, and only while a password change
        // is in progress.
        if (uiState.passwordChangeState == PasswordChangeState.Loading) {
            LoadingIndicator()
        }
    }
}

/**
 * Lays out the title, guidance text, code field, optional password field, optional inbox button
 * and submit button, and wires each input to the handlers below.
 */
@Composable
private fun forgottenPasswordBody(
    paddingValues: PaddingValues,
    confirmationCodeSent: Boolean,
    emailForm: EmailFormState,
    passwordForm: EmailFormState,
    submitEnabled: Boolean,
    onSubmitEnabled: (Boolean) -> Unit,
    inboxVisible: Boolean,
    onInboxVisible: (Boolean) -> Unit,
    onTap: (BaseAnalyticsEvent) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    inboxAvailable: Boolean,
    requestPasswordReset: (String, String) -> Unit,
    onOpenInboxPressed: () -> Unit,
) {
    // The scaffold padding is applied before the 24dp side margin. Vertical scrolling keeps every
    // control reachable when imePadding shrinks the space while the keyboard is open.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // The heading and the extra message below it switch together on confirmationCodeSent.
        Text(
            text = if (confirmationCodeSent) {
                stringResource(R.string.forgotten_password_code_sent_title)
            } else {
                stringResource(R.string.forgotten_password_title)
            },
            style = MaterialTheme.typography.headlineSmall,
        )

        Spacer(modifier = Modifier.height(24.dp))

        if (confirmationCodeSent) {
            Text(
                text = stringResource(R.string.forgotten_password_code_sent_message),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        Text(
            text = stringResource(R.string.forgotten_password_instructions),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Each keystroke goes through onCodeValueChanged to onConfirmationCodeChanged, which may
        // reject the text, show the password field and toggle the inbox button.
        ConfirmationCodeField(
            emailForm = emailForm,
            onEmailChanged = { email ->
                onConfirmationCodeChanged(
                    emailForm = emailForm,
                    passwordForm = passwordForm,
                    onInboxVisible = onInboxVisible,
                    email = email,
                )
            },
        )

        // The password field stays hidden until the code holds six characters, but its text is
        // kept while hidden.
        if (passwordForm.isVisible) {
            Spacer(modifier = Modifier.height(24.dp))

            // The Done action submits through submitPasswordReset, which sends no analytics event,
            // unlike the button path.
            PasswordField(
                emailForm = passwordForm,
                onSubmitEnabled = onSubmitEnabled,
                onSubmit = {
                    submitPasswordReset(
                        emailForm = emailForm,
                        requestPasswordReset = requestPasswordReset,
                        passwordForm = passwordForm,
                        keyboardController = keyboardController,
                    )
                },
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Drawn only when the caller reports an inbox is available and the code is still
        // incomplete.
        openInboxLink(
            inboxVisible = inboxVisible,
            inboxAvailable = inboxAvailable,
            onTap = onTap,
            onOpenInboxPressed = onOpenInboxPressed,
        )

        // Enabled from submitEnabled, which tracks whether the last password typed is non-blank.
        // Shortening the code does not change it.
        CreatePasswordButton(
            enabled = submitEnabled,
            onClick = {
                onCreatePasswordClicked(
                    onTap = onTap,
                    keyboardController = keyboardController,
                    requestPasswordReset = requestPasswordReset,
                    emailForm = emailForm,
                    passwordForm = passwordForm,
                )
            },
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun openInboxLink(
    inboxAvailable: Boolean,
    inboxVisible: Boolean,
    onTap: (BaseAnalyticsEvent) -> Unit,
    onOpenInboxPressed: () -> Unit,
) {
    // Both conditions must hold. For example, inboxAvailable false hides the button even with an
    // empty code.
    if (inboxAvailable && inboxVisible) {
        OutlinedButton(
            onClick = {
                onOpenInboxClicked(
                    onTap = onTap,
                    onOpenInboxPressed = onOpenInboxPressed,
                )
            },
            modifier = Modifier.fillMaxWidth().testTag("passwordResetOpenInbox"),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.outline),
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        ) {
            outlinedButtonContent()
        }

        // The gap above the submit button exists only when the inbox button is shown.
        Spacer(modifier = Modifier.height(9.dp))
    }
}

@Composable
private fun buttonContent() {
    Text(text = stringResource(R.string.create_password))
}

/**
 * Button path: records ResetPasswordButton, hides the keyboard, then sends the code and password.
 * It does not check the password itself, because the button's enabled state already depends on it.
 */
private fun onCreatePasswordClicked(
    onTap: (BaseAnalyticsEvent) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    requestPasswordReset: (String, String) -> Unit,
    passwordForm: EmailFormState,
    emailForm: EmailFormState,
) {
    onTap(ResetPasswordButton)

    keyboardController?.hide()

    requestPasswordReset(
        emailForm.email,
        passwordForm.email,
    )
}

/**
 * Keyboard Done path: sends the request only when the password has non-whitespace text, then hides
 * the keyboard. For "   " it does nothing, and the keyboard stays open.
 */
private fun submitPasswordReset(
    emailForm: EmailFormState,
    requestPasswordReset: (String, String) -> Unit,
    passwordForm: EmailFormState,
    keyboardController: SoftwareKeyboardController?,
) {
    if (passwordForm.email.isNotBlank()) {
        requestPasswordReset(emailForm.email, passwordForm.email)

        keyboardController?.hide()
    }
}

/**
 * Reads the length from the stored code, not from the incoming text, so a rejected over-long entry
 * leaves both flags matching the last accepted value.
 */
private fun onConfirmationCodeChanged(
    emailForm: EmailFormState,
    passwordForm: EmailFormState,
    onInboxVisible: (Boolean) -> Unit,
    email: String,
) {
    // Input longer than six characters is ignored; a complete code reveals the password field
    if (email.length <= 6) {
        emailForm.email = email
    }

    // Length 6 reveals the field. For "12345" it stays hidden; for "123456" it shows.
    passwordForm.isVisible = emailForm.email.length > 5

    // The inbox button is the exact opposite of the password field: visible at lengths 0 to 5,
    // hidden at 6.
    onInboxVisible(
        emailForm.email.length < 6,
    )
}

/**
 * The new-password input. It reuses EmailFormState fields: the password text is kept in email, and
 * its validation state in isEmailValid and emailError.
 */
@Composable
private fun PasswordField(
    onSubmit: () -> Unit,
    onSubmitEnabled: (Boolean) -> Unit,
    emailForm: EmailFormState,
) {
    // Show or hide is kept per field instance and starts masked. It is not part of the form state.
    var passwordVisible by remember { mutableStateOf(value = false) }

    // Each change clears the form's error and updates the submit button. Done on the keyboard
    // calls onSubmit.
    OutlinedTextField(
        value = emailForm.email,
        onValueChange = { newValue ->
            onNewPasswordChanged(
                emailForm = emailForm,
                onSubmitEnabled = onSubmitEnabled,
                newValue = newValue,
            )
        },
        modifier = Modifier.fillMaxWidth().testTag("passwordResetNewPassword"),
        label = { passwordLabelContent() },
        trailingIcon = {
            passwordVisibilityToggleContent(
                passwordVisible = passwordVisible,
                onVisibilityChanged = { passwordVisible = it },
            )
        },
        isError = !emailForm.isEmailValid,
        visualTransformation = if (passwordVisible) {
            // Visible mode shows the raw text; otherwise each character is masked.
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = {
            onSubmit()
        }),
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = ActionResult.onSurface,
            unfocusedBorderColor = ActionResult.onSurface,
            errorBorderColor = MaterialTheme.colorScheme.error,
            errorLabelColor = MaterialTheme.colorScheme.error,
        ),
    )

    // The message sits below the field only while the form is invalid, and takes its text from the
    // state copied from uiState.
    if (!emailForm.isEmailValid) {
        Text(
            text = emailForm.emailError,
            modifier = Modifier.testTag("passwordResetNewPasswordError"),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.error,
            ),
        )
    }
}

@Composable
private fun passwordLabelContent() {
    Text(text = stringResource(R.string.new_password))
}

/**
 * Clears the error before storing the new value, so the field stops showing red as soon as the
 * user edits it, until uiState reports an error again.
 */
private fun onNewPasswordChanged(
    onSubmitEnabled: (Boolean) -> Unit,
    emailForm: EmailFormState,
    newValue: String,
) {
    emailForm.isEmailValid = true
    emailForm.emailError = ""

    emailForm.email = newValue
    // Whitespace-only input disables the button, matching the blank check in submitPasswordReset.
    onSubmitEnabled(
        newValue.isNotBlank(),
    )
}

/**
 * Draws the eye icon when the password is shown and the crossed-out eye when it is masked.
 */
@Composable
private fun passwordVisibilityIconContent(passwordVisible: Boolean) {
    Icon(
        imageVector = if (passwordVisible) {
            Icons.Filled.Visibility
        } else {
            Icons.Filled.VisibilityOff
        },
        contentDescription = null,
        tint = ActionResult.onSurface,
    )
}

/**
 * Wraps the body in a Scaffold with the back-arrow top bar and the snackbar host. The body
 * receives the scaffold's padding.
 */
@Composable
private fun PasswordResetHeader(
    snackbarHostState: SnackbarHostState,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Null when no dispatcher owner is provided; navigateBack then does nothing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Using safeDrawing insets keeps content clear of system bars and cutouts through the padding
    // given to the body.
    Scaffold(
        topBar = { headerContent(onBackPressedDispatcher) },
        snackbarHost = { headerSnackbarContent(snackbarHostState) },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = content,
    )
}

/**
 * The analytics event is sent before the inbox callback, so it is recorded even if that callback
 * navigates away.
 */
private fun onOpenInboxClicked(
    onTap: (BaseAnalyticsEvent) -> Unit,
    onOpenInboxPressed: () -> Unit,
) {
    onTap(
        LinkButtonWithValue(OpenInboxScreen),
    )

    onOpenInboxPressed()
}

@Composable
private fun titleContent() {
    Text(text = stringResource(R.string.reset_password_title))
}

/**
 * Padding is applied, then the size, then the background, then inner padding. This gives a 32dp
 * rounded square, inset from the start, with the arrow drawn inside a 6dp margin.
 */
@Composable
private fun backButtonContent(onBackPressedDispatcher: OnBackPressedDispatcher?) {
    IconButton(
        onClick = {
            navigateBack(onBackPressedDispatcher)
        },
        modifier = Modifier.padding(start = 20.dp)
            .size(32.dp)
            .background(ActionResult.iconBackground, RoundedCornerShape(4.dp))
            .padding(6.dp),
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

/**
 * Transparent container colours, including the scrolled colour, let the screen background show
 * through the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun headerContent(onBackPressedDispatcher: OnBackPressedDispatcher?) {
    TopAppBar(
        title = { titleContent() },
        modifier = Modifier,
        navigationIcon = { backButtonContent(onBackPressedDispatcher) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
        ),
    )
}

/**
 * Sends the press through the activity's back dispatcher, so registered back callbacks run as they
 * would for the system back button.
 */
private fun navigateBack(onBackPressedDispatcher: OnBackPressedDispatcher?) {
    onBackPressedDispatcher?.onBackPressed()
}

@Composable
private fun headerSnackbarContent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}

/**
 * The confirmation-code input. The value shown is the stored code, so text rejected by
 * onConfirmationCodeChanged never appears.
 */
@Composable
private fun ConfirmationCodeField(
    emailForm: EmailFormState,
    onEmailChanged: (String) -> Unit,
) {
    // The numeric keyboard with the Next action; no keyboard action handler is set for this field.
    OutlinedTextField(
        value = emailForm.email,
        onValueChange = { newValue ->
            onCodeValueChanged(
                onEmailChanged = onEmailChanged,
                newValue = newValue,
            )
        },
        modifier = Modifier.fillMaxWidth().testTag("passwordResetCode"),
        label = { codeLabelContent() },
        isError = !emailForm.isEmailValid,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = ActionResult.onSurface,
            unfocusedBorderColor = ActionResult.onSurface,
            errorBorderColor = MaterialTheme.colorScheme.error,
            errorLabelColor = MaterialTheme.colorScheme.error,
        ),
    )

    // Shows the code error from uiState below the field while the code form is invalid.
    if (!emailForm.isEmailValid) {
        Text(
            text = emailForm.emailError,
            modifier = Modifier.testTag("passwordResetConfirmationCodeError"),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.error,
            ),
        )
    }
}

@Composable
private fun codeLabelContent() {
    Text(text = stringResource(R.string.confirmation_code))
}

@Composable
private fun outlinedButtonContent() {
    Text(text = stringResource(R.string.open_inbox))
}

/**
 * Forwards the raw text unchanged; length limits are applied in onConfirmationCodeChanged.
 */
private fun onCodeValueChanged(
    onEmailChanged: (String) -> Unit,
    newValue: String,
) {
    onEmailChanged(newValue)
}

/**
 * The submit button, coloured from ActionResult in both enabled and disabled states, with the same
 * padding as the inbox button.
 */
@Composable
private fun CreatePasswordButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("passwordResetSubmitNewPassword"),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ActionResult.buttonBackground,
            contentColor = ActionResult.buttonText,
            disabledContainerColor = ActionResult.disabledButtonBackground,
            disabledContentColor = ActionResult.disabledButtonText,
        ),
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
    ) {
        buttonContent()
    }
}

@Composable
private fun passwordVisibilityToggleContent(
    passwordVisible: Boolean,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    // Each tap flips the flag held in PasswordField, which switches both the icon and the text
    // masking.
    IconButton(
        onClick = {
            onVisibilityChanged(
                !passwordVisible,
            )
        },
    ) {
        passwordVisibilityIconContent(passwordVisible = passwordVisible)
    }
}
