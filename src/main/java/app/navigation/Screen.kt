package app.navigation

/** The analytics name of a screen. */
typealias Screen = String
