/*
 * Builds one component per activity from the application component and its retained component, and
 * acts as Hilt's entry point for that activity. It injects the activity types that take members
 * and binds deep-link targets. It also supplies the view-model factory, keys and builder, and the
 * fragment components. The view-model and fragment builders both receive the same application
 * component, so every layer below reads one shared set of bindings.
 */
package app.resources2

import android.app.Activity
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.passcode.reauth.PasscodeReauthActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.Preconditions

/**
 * One per activity: injects the app's activities and hands out their fragment and view-model
 * components.
 */
class AppActivityComponent private constructor(
    private val appComponent: AppComponent,
    private val retainedComponent: AppComponent.AppRetainedComponent,
    val activity: Activity
) : PhoenixActivityBase() {

    /**
     * Hilt calls activity() and then build(). activity() rejects null immediately, and build()
     * throws IllegalStateException if activity() was never called.
     */
    class Builder(
        private val appComponent: AppComponent,
        private val retainedComponent: AppComponent.AppRetainedComponent
    ) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        override fun build(): ActivityComponent {
            checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
            return AppActivityComponent(appComponent, retainedComponent, activity!!)
        }
    }

    /** PhoenixActivity has no injected members; it reaches its services through the locator. */
    override fun inject(activity: PhoenixActivity) = Unit

    /** SplashActivity has no injected members; the navigator takes over from it. */
    override fun inject(activity: SplashActivity) = Unit

    override fun inject(activity: PasscodeReauthActivity) {
        activity.isFeatureEnabledUseCase = appComponent.isFeatureEnabledUseCase
    }

    /**
     * Deep links resolve their target through the application component's sessionCacheProvider,
     * which is created once, so every activity binds through the same instance.
     */
    override fun handleDeepLink(deepLinkActivity: DeepLinkActivity) {
        DeepLinkBinder.bindLinkTarget(deepLinkActivity, appComponent.sessionCacheProvider)
    }

    /**
     * Builds a new factory on each call from the view-model keys and a fresh builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys,
            viewModelComponentBuilder
        )

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = AppViewModelComponent.viewModelKeys()

    /**
     * Each call returns a new builder holding the application component, so no saved state or
     * lifecycle carries over from one view model to the next.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        AppViewModelComponent.Builder(appComponent)

    /**
     * Fragment components get this activity component so they can reuse its view-model factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        AppFragmentComponent.Builder(appComponent, this)
}
