package navigation

import androidx.annotation.AnimRes
import androidx.annotation.StyleRes
import resources.R

/**
 * Sealed, so a `when` over Screen can be exhaustive; subclasses here keep pop_in and the app theme,
 * which the host activity of the screen is started with.
 */
sealed class Screen(@AnimRes val enterAnimation: Int = R.anim.pop_in, @StyleRes val kind: Int = R.style.Theme_Phoenix)
