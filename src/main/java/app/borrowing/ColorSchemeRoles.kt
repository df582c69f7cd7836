package app.borrowing

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import app.theme2.A
import app.theme2.V
import app.theme2.Z
import app.theme2.c

/*
 * The colour roles of app.theme2 (ColorSchemeRoles.kt) as properties, the form the borrowing
 * screen reads them in.
 */

/** The screen background ([ColorScheme.background]). */
internal val ColorScheme.Z: Color get() = Z()

/** Cards and sheets ([ColorScheme.surface]). */
internal val ColorScheme.c: Color get() = c()

/** Secondary text ([ColorScheme.onSurfaceVariant]). */
internal val ColorScheme.V: Color get() = V()

/** Content on a primary fill ([ColorScheme.onPrimary]). */
internal val ColorScheme.A: Color get() = A()
