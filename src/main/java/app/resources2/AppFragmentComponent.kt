package app.resources2

import androidx.fragment.app.Fragment
import app.creditreport2.CreditReportLookupFragment
import app.hilt.CloseButtonFragment
import app.hilt.ComponentBinder as CloseButtonBinder
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Preconditions

/**
 * One per fragment: injects the app's Hilt fragments and gives them the view-model factory of
 * their activity.
 */
class AppFragmentComponent private constructor(
    private val appComponent: AppComponent,
    private val activityComponent: AppActivityComponent,
    val fragment: Fragment
) : ComponentBase(), app.hilt.FragmentInjector, app.creditreport2.FragmentInjector {

    class Builder(
        private val appComponent: AppComponent,
        private val activityComponent: AppActivityComponent
    ) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentComponent {
            checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            return AppFragmentComponent(appComponent, activityComponent, fragment!!)
        }
    }

    override fun inject(fragment: CloseButtonFragment) {
        CloseButtonBinder.bindUseCase(fragment, appComponent.uuidGeneratorService)
    }

    /** CreditReportLookupFragment has no injected members; its view model takes the locator's services. */
    override fun inject(creditReportLookupFragment: CreditReportLookupFragment) = Unit

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory
}
