package app.settings.fcadisclosure

import kotlinx.serialization.Serializable

/** The FCA disclosure destination of the about graph in the settings. */
@Serializable
data object FcaDisclosureRoute
