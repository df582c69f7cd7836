package app.routes

import kotlinx.serialization.Serializable

/** The about-us home: the start destination of the about graph in the settings. */
@Serializable
data object AlteMexDestination
