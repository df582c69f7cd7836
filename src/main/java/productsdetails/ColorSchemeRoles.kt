package productsdetails

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import app.theme2.A
import app.theme2.Q
import app.theme2.Z

/*
 * The colour roles of app.theme2 (ColorSchemeRoles.kt) as properties, the form the products
 * details screen reads them in.
 */

/** The screen background ([ColorScheme.background]). */
internal val ColorScheme.Z: Color get() = Z()

/** Content on the background ([ColorScheme.onSurface]). */
internal val ColorScheme.Q: Color get() = Q()

/** Content on a primary fill ([ColorScheme.onPrimary]). */
internal val ColorScheme.A: Color get() = A()
