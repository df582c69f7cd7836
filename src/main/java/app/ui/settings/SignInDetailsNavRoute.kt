package app.ui.settings

import kotlinx.serialization.Serializable

/** The sign-in details destination of the settings graph. */
@Serializable
data object SignInDetailsRoute
