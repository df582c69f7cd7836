package app.resources2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.Fragment
import app.di2.AppComponentHolder
import com.dalmefen.phoenix.AppComponent

/**
 * Resolves the [AppComponent] from the application context of the [Activity].
 * The application must be an [AppComponentHolder].
 */
val Activity.serviceLocator: AppComponent
    get() = serviceLocatorOf(this)

/**
 * Resolves the [AppComponent] from the application context of the [Fragment].
 * The application must be an [AppComponentHolder].
 */
val Fragment.serviceLocator: AppComponent
    get() = serviceLocatorOf(this)

/**
 * Throws ClassCastException if the application is not an AppComponentHolder.
 */
fun serviceLocatorOf(activity: Activity): AppComponent = (activity.applicationContext as AppComponentHolder).appComponent

/**
 * requireContext throws IllegalStateException when the fragment is not attached. The cast throws
 * if the application is not an AppComponentHolder.
 */
fun serviceLocatorOf(fragment: Fragment): AppComponent =
    (fragment.requireContext().applicationContext as AppComponentHolder).appComponent

/**
 * Resolves the [AppComponent] from the current context; `null` in inspection mode.
 */
@Composable
fun serviceLocator(): AppComponent? = when {
    // In inspection mode the function returns before the application cast, so previews never
    // attempt it.
    LocalInspectionMode.current -> null
    else -> (LocalContext.current.applicationContext as AppComponentHolder).appComponent
}
