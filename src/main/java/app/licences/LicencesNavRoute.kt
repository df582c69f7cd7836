package app.licences

import kotlinx.serialization.Serializable

/** The licences destination of the about graph in the settings. */
@Serializable
data object LicencesRoute
