package app.resources2

import analytics.ScreenActions
import androidx.fragment.app.Fragment

/**
 * The analytics tracker of a fragment's application, for screens that report through it.
 */
object ServiceLocator {
    fun serviceLocatorOf(fragment: Fragment): ScreenActions = app.resources2.serviceLocatorOf(fragment).customerSupport
}
