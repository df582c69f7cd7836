/*
 * Hosts the signed-in tabs in one container under a bottom navigation, keeping each tab's fragment
 * once created and swapping them by hide and show. The current tab and whether the email
 * preferences prompt was shown survive in saved state; the first tab otherwise comes from the
 * tabSelection argument. ClubViewModel drives tab changes: deep links call setTarget, which goes
 * through onTabMoved, and its TabSelected events reach selectTab while the view is started. Child
 * fragments use fragment results to hide or show the bottom navigation or open ErrorScreen.
 */
package home2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics3.EmailPreferencesPrompt
import app.comms.SetPushSuccess
import app.deeplink.DeepLinkAppService
import app.pelbevex.PelbeVexHomeFragment
import app.resources2.R
import app.resources2.booleanArgument
import app.resources2.intArgument
import app.resources2.serviceLocatorOf
import app.rewards.ui.ClubHubFragment
import app.savings.SavingsFragment
import app.ui.binding.MainNavigationBinding
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import home.HomeFragment
import kotlinx.coroutines.launch
import navigation.ErrorScreen
import savings.SavingsSource

/**
 * The screen a signed-in user lands on: the tabs home (0), credit report (1), savings (2) and
 * rewards (3) above the bottom navigation. While it shows, it opens the deep links that lead to
 * one of its tabs.
 */
class HubFragment : HubBaseFragment(R.layout.main_navigation), DeepLinkAppService.Handler {

    /** Set by [HomeFragmentInjector]. */
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl
    /**
     * Set on attach, before onCreate first touches viewModel, whose initializer reads both use
     * cases; reading a lateinit earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getSavingsStatusUseCase: SavingsSource

    /**
     * Arguments written by newInstance: inSuperSaveClub is handed to the home and credit report
     * tabs, and tabSelection is the first tab when there is no saved state.
     */
    private var inSuperSaveClub: Boolean by booleanArgument(false)
    private var tabSelection: Int by intArgument(HOME_TAB)

    private val binding by viewBinding(MainNavigationBinding::bind)

    /**
     * Built on first access from the service locator and the injected use cases; viewModels keeps
     * the one instance across configuration changes.
     */
    private val viewModel: ClubViewModel by viewModels {
        viewModelFactory {
            initializer {
                ClubViewModel(serviceLocatorOf(this@HubFragment), isFeatureEnabledUseCase, getSavingsStatusUseCase)
            }
        }
    }

    private val deepLinkAppService: DeepLinkAppService
        get() = serviceLocatorOf(this).deepLinkAppService

    private var currentTab = HOME_TAB
    /**
     * Kept in saved state so a recreated hub does not open the email prompt again.
     */
    private var promptShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved tab wins over the argument: a hub opened with tabSelection 3, switched to
        // savings and then recreated comes back on 2.
        currentTab = savedInstanceState?.getInt(CURRENT_TAB_KEY, tabSelection) ?: tabSelection
        promptShown = savedInstanceState?.getBoolean(PROMPT_SHOWN_KEY) ?: false
        // These two run on every creation, while observePrompts runs only on a fresh start without
        // saved state.
        viewModel.observeActivationStatus()
        viewModel.retryActivation()
        if (savedInstanceState == null) viewModel.observePrompts()
        // Home reached: the sign-in's milestone (app or web user login, account created) is sent.
        if (savedInstanceState == null) AppComponent.imageLoader(this).onHome()

        // The tabs ask for the bottom navigation to be hidden or shown again, and home for the profile.
        childFragmentManager.setFragmentResultListener(SavingsFragment.SAVINGS_FRAGMENT_KEY, this) { _, bundle ->
            setBottomNavigationVisible(bundle.getBoolean(SavingsFragment.SAVINGS_FRAGMENT_BOTTOM_NAVIGATION_VISIBILITY_KEY))
        }
        // This fragment is the listeners' lifecycle owner, so results reach them only while the
        // hub is at least started.
        childFragmentManager.setFragmentResultListener(PELBE_VEX_HOME_KEY, this) { _, bundle ->
            setBottomNavigationVisible(bundle.getBoolean(BOTTOM_NAVIGATION_VISIBILITY_KEY))
        }
        childFragmentManager.setFragmentResultListener(HOME_FRAGMENT_KEY, this) { _, bundle ->
            if (bundle.getBoolean(NAVIGATE_TO_PROFILE_KEY)) {
                AppComponent.accessors.navigator(this).navigate(ErrorScreen)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomNavigation = binding.bottomNavigation
        // The savings item is hidden when the view model reports savings as disabled, and
        // selectTab then skips it.
        bottomNavigation.menu.getItem(SAVINGS_TAB).isVisible = viewModel.isSavingsEnabled()
        bottomNavigation.setOnItemSelectedListener { item ->
            showTab(tabIndexOf(item.itemId))
            // Returning true marks the tapped item as selected.
            true
        }
        // Reselecting savings sends that tab back to its own home; a reselect of any other tab
        // does nothing.
        bottomNavigation.setOnItemReselectedListener { item ->
            if (tabIndexOf(item.itemId) == SAVINGS_TAB) {
                (childFragmentManager.findFragmentByTag(tabTag(SAVINGS_TAB)) as? SavingsFragment)?.navigateToHome()
            }
        }
        // Shows the restored or requested tab once the menu exists.
        selectTab(currentTab)

        // The prompt opens at most once: promptShown is set when the dialog opens, and the tag
        // check stops a second copy.
        viewModel.promptLiveData.observe(viewLifecycleOwner) { prompt ->
            if (prompt is EmailPreferencesPrompt && !promptShown) showEmailPreferences(prompt)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while started and restarts on each start, so tab events never touch
            // the view in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ClaimPerkFailure.TabSelected -> selectTab(event.position)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The hub is the deep link handler only while resumed; onPause unregisters it before the
        // pause completes.
        deepLinkAppService.makeActive(this)
    }

    override fun onPause() {
        deepLinkAppService.makeInactive()
        super.onPause()
    }

    /**
     * Stores the tab and prompt flag that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_TAB_KEY, currentTab)
        outState.putBoolean(PROMPT_SHOWN_KEY, promptShown)
    }

    /** Deep links select a tab through the view model, so the tab changes while the hub is started. */
    override fun setTarget(target: Int) {
        // The current tab goes along so the view model knows the move; the switch itself comes
        // back as a TabSelected event collected in onViewCreated.
        viewModel.onTabMoved(currentTab, target)
    }

    /**
     * The handled link is cleared unless it is a credit report link, which the report reads
     * (and clears) itself, or unless the opened link asked for the clearing.
     */
    override fun shouldClear(): Boolean = deepLinkAppService.shouldClear() || !deepLinkAppService.isPelbeVex

    /** Saves the push notification choice of a re-consent link and shows how that went. */
    override fun setConsent(consented: Boolean) {
        // A consent picks fetchSavingsStatusEnabled and a refusal fetchSavingsStatus; the dialog
        // reports success only for a SetPushSuccess result.
        val response = if (consented) viewModel.fetchSavingsStatusEnabled() else viewModel.fetchSavingsStatus()
        response.observe(this) { result ->
            if (childFragmentManager.findFragmentByTag(RECONSENT_TAG) == null && !childFragmentManager.isStateSaved) {
                val dialog = PushReconsentDialog.newInstance(result is SetPushSuccess)
                dialog.setOnConfirm { dialog.dismiss() }
                dialog.show(childFragmentManager, RECONSENT_TAG)
            }
        }
    }

    private fun showEmailPreferences(prompt: EmailPreferencesPrompt) {
        // A dialog already present, such as one restored after recreation, means no second one.
        if (childFragmentManager.findFragmentByTag(EMAIL_PREFERENCES_TAG) != null) return
        promptShown = true
        val dialog = EmailPreferencesDialog.newInstance(prompt)
        // Both buttons open their own url through the view model and then close the dialog.
        dialog.onPrimaryClick = { url ->
            viewModel.openUrl(url)
            dialog.dismiss()
        }
        dialog.onSecondaryClick = { url ->
            viewModel.openUrl(url)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, EMAIL_PREFERENCES_TAG)
    }

    private fun selectTab(index: Int) {
        // Out-of-range indexes are clamped: 7 selects rewards (3) and -1 selects home (0).
        val item = binding.bottomNavigation.menu.getItem(index.coerceIn(HOME_TAB, REWARDS_TAB))
        // A hidden item, such as savings when disabled, is not selected.
        if (!item.isVisible) return
        item.isChecked = true
        // Goes back through the item id, so the index always matches the menu order.
        showTab(tabIndexOf(item.itemId))
    }

    /** Shows the tab's screen, created on its first showing and kept (hidden) while other tabs show. */
    private fun showTab(index: Int) {
        currentTab = index
        val shown = childFragmentManager.findFragmentByTag(tabTag(index))
        // One transaction hides every other created tab and shows or adds this one, so one tab is
        // visible at a time.
        val transaction = childFragmentManager.beginTransaction()
        (HOME_TAB..REWARDS_TAB).filter { it != index }.forEach { other ->
            childFragmentManager.findFragmentByTag(tabTag(other))?.let { transaction.hide(it) }
        }
        if (shown == null) {
            // On its first showing the tab is created under its tag, so later calls find it.
            transaction.add(binding.fragmentContainer.id, createTab(index), tabTag(index))
        } else {
            transaction.show(shown)
        }
        // commit runs later, so an added tab is not yet findable right after this line.
        transaction.commit()
        (shown as? SavingsFragment)?.refreshSavings()
        // Every tab switch shows the bottom navigation again, undoing a tab's earlier request to
        // hide it.
        setBottomNavigationVisible(true)
    }

    /**
     * Home (0) and any other value fall to the home tab.
     */
    private fun createTab(index: Int): Fragment = when (index) {
        CREDIT_REPORT_TAB -> PelbeVexHomeFragment.newInstance(inSuperSaveClub)
        SAVINGS_TAB -> SavingsFragment()
        REWARDS_TAB -> ClubHubFragment()
        else -> HomeFragment.create(inSuperSaveClub)
    }

    private fun tabIndexOf(itemId: Int): Int {
        val menu = binding.bottomNavigation.menu
        // first throws NoSuchElementException when no menu item has the id.
        return (0 until menu.size()).first { menu.getItem(it).itemId == itemId }
    }

    private fun setBottomNavigationVisible(visible: Boolean) {
        // Skipped when no view exists, since the binding needs one.
        if (view != null) binding.bottomNavigation.isVisible = visible
    }

    /**
     * Tags run from hubTab0 to hubTab3, one per tab index.
     */
    private fun tabTag(index: Int) = "hubTab$index"

    companion object {
        /**
         * These must match the bottom navigation menu's item order, since they are used as
         * menu.getItem indexes.
         */
        const val HOME_TAB = 0
        const val CREDIT_REPORT_TAB = 1
        const val SAVINGS_TAB = 2
        const val REWARDS_TAB = 3

        private const val CURRENT_TAB_KEY = "currentTab"
        private const val PROMPT_SHOWN_KEY = "promptShown"
        private const val RECONSENT_TAG = "pushReconsentDialog"
        private const val EMAIL_PREFERENCES_TAG = "emailPreferencesDialog"
        private const val HOME_FRAGMENT_KEY = "homeFragmentKey"
        private const val NAVIGATE_TO_PROFILE_KEY = "navigateToProfile"
        private const val PELBE_VEX_HOME_KEY = "pelbeVexHomeResultsKey"
        private const val BOTTOM_NAVIGATION_VISIBILITY_KEY = "bottomNavigationViewVisibility"

        /**
         * Both values are written as arguments, so they survive recreation along with the
         * fragment.
         */
        fun newInstance(inSuperSaveClub: Boolean, tabSelection: Int) = HubFragment().apply {
            this.inSuperSaveClub = inSuperSaveClub
            this.tabSelection = tabSelection
        }
    }
}
