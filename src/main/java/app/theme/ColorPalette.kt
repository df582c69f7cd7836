package app.theme

/** The app palette, under the name the account and settings screens use. */
typealias ColorPalette = app.theme2.ColorPalette
