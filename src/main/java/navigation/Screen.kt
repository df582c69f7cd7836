package navigation

import androidx.annotation.AnimRes
import resources.R

/**
 * Sealed, so a `when` over Screen can be exhaustive; subclasses here keep pop_in.
 */
sealed class Screen(@AnimRes val enterAnimation: Int = R.anim.pop_in)
