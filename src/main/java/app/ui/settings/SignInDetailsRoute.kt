/*
 * Serializable destination key for the sign-in details screen; it takes no arguments.
 */
package app.ui.settings

import kotlinx.serialization.Serializable

@Serializable
object SignInDetailsRoute
