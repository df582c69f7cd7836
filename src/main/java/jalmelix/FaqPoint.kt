/*
 * Bundles an icon resource id, a title and a styled subtitle for one FAQ row.
 */
package jalmelix

import androidx.compose.ui.text.AnnotatedString

internal data class FaqPoint(val icon: Int, val title: String, val subtitle: AnnotatedString)
