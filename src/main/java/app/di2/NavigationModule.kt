/*
 * Builds a ScreenNavigator with a new ScreenFragmentFactory, casting Context to Application, which
 * throws ClassCastException for any other Context.
 */
package app.di2

import android.app.Application
import android.content.Context
import navigation.NavProvider
import navigation2.ScreenFragmentFactory
import navigation2.ScreenNavigator

class NavigationModule {

    fun provideNavProvider(context: Context): NavProvider = ScreenNavigator(context as Application, ScreenFragmentFactory())
}
