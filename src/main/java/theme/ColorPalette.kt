package theme

/** The app palette, under the name the chart and summary screens use. */
typealias ColorPalette = app.theme2.ColorPalette
