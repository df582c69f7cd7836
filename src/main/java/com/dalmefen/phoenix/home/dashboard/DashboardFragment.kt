/*
 * Hosts the dashboard list. It builds a DashboardAdapter once, with a fixed order of sections and
 * click callbacks, then feeds it score cards, recent quotes and survey events that it observes
 * from DashboardViewModel. Navigation goes through the lateinit launch lambdas, which the host
 * must assign before any click reaches them; analytics goes through ServiceLocator. Score cards
 * are also saved to the ScoreCardStore, so onResume can refill or clear the adapter from the
 * stored snapshot. The status bar colour is blended from the scroll offset on every scroll and
 * resume, and reset on stop.
 */
package com.dalmefen.phoenix.home.dashboard

import analytics.AnalyticsEvent
import analytics.ChannelParameter
import analytics.ClickEvent
import analytics.DashboardClick
import analytics.Impression
import analytics.ImpressionEvent
import analytics.ImpressionSection
import analytics.ItemCount
import analytics.ListPosition
import analytics.RecentQuoteClick
import analytics.dashboardScreen

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.dashboard.DeepLinkParameters
import com.dalmefen.phoenix.getViewModel
import com.dalmefen.phoenix.observeWith
import com.dalmefen.phoenix.onScoreCardHandled
import com.dalmefen.phoenix.onSurveyFinished

import dashboarddata.RecentQuotesFailed
import dashboarddata.RecentQuotesLoaded
import dashboarddata.RecentQuotesLoading
import dashboarddata.RecentQuotesOffline
import dashboarddata.ScoreCard
import dashboarddata.ScoreCardResponse
import dashboarddata.ScoreCardStore

import errors.LoadError
import errors.OfflineError

import feed.DashboardAdapter
import feed.DashboardItem
import feed.DashboardViewModel
import feed.GreetingItem
import feed.MoreFromSectionItem
import feed.RecentQuotesItem
import feed.ScoreCardsItem
import feed.SectionTitleItem

import holders.HeaderViewHolder

import locator.ServiceLocator

import morefrom.MoreFromItem
import morefrom.TrackedMoreFromItem

import notifications.NotificationDots

import quotes.CarRecentQuote
import quotes.EnergyRecentQuote
import quotes.RecentQuote

import survey.CustomerSurveyDialog
import survey.ShowSurvey
import survey.ShowWebSurvey
import survey.SurveyDismissed

import views.applySystemBarInsets
import views.viewBinding

class DashboardFragment : Fragment(R.layout.frag_dashboard) {

    /**
     * The host assigns these navigation hooks. Calling one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launchMoreFrom: (MoreFromItem) -> Unit

    lateinit var launchSettings: () -> Unit

    lateinit var launchReferAFriend: () -> Unit

    lateinit var launchRecentQuote: (RecentQuote) -> Unit

    lateinit var launchDeepLink: (targetUrl: String, parameters: DeepLinkParameters) -> Unit

    /**
     * Takes a listener and hands it on; the adapter's requests reach it unchanged through
     * onNotificationDotRequest.
     */
    lateinit var getNotificationDotStatus: ((NotificationDots.Status) -> Unit) -> Unit

    private val binding by viewBinding(FragmentBindingFactory)

    private val viewModel by lazy { getViewModel(DashboardViewModel::class.java) }

    /**
     * Created only in the first onViewCreated and kept when the view is recreated, so its state
     * survives. onResume relies on it already existing.
     */
    private lateinit var dashboardAdapter: DashboardAdapter

    /**
     * The scroll distance, in pixels, over which the status bar goes from the start colour to the
     * end colour.
     */
    private val statusBarFadeHeight by lazy {
        resources.getDimension(R.dimen.dashboard_status_bar_fade_height)
    }

    /**
     * The last loaded recent quotes, used to find the position of a clicked quote. It stays empty
     * until the first RecentQuotesLoaded.
     */
    private var quotes: List<RecentQuote> = emptyList()

    /**
     * Launches first, then tracks the click only for TrackedMoreFromItem; other items send no
     * event.
     */
    private val onItemClick = { item: MoreFromItem ->
        launchMoreFrom(item)
        (item as? TrackedMoreFromItem)?.let { openMoreFrom(it) }
    }

    private val onSettingsClick = {
        launchSettings()
        ServiceLocator.analytics(this).track(ClickEvent(DashboardClick.SETTINGS))
    }

    private val onReferAFriendClick = {
        launchReferAFriend()
    }

    private val onVisibilityChanged = { visible: Boolean ->
        viewModel.onScoreCardVisibilityChanged(visible)
    }

    /**
     * The when is a statement, so any other RecentQuote subtype skips tracking but is still
     * launched.
     */
    private val onRecentQuoteClick = { item: RecentQuote ->
        when (item) {
            is EnergyRecentQuote -> openEnergyQuote(item)
            is CarRecentQuote -> openCarQuote(item)
        }
        launchRecentQuote(item)
    }

    /**
     * onScoreCardHandled runs only when the handler reports that it handled the provider id.
     */
    private val onScoreCardClick = { item: ScoreCard ->
        if (ServiceLocator.scoreCardLinkHandler(this).handle(item.provider.id)) {
            onScoreCardHandled()
        }
    }

    private val onDeepLink = { targetUrl: String, parameters: DeepLinkParameters ->
        launchDeepLink(targetUrl, parameters)
    }

    private val onNavigationEvent = { event: AnalyticsEvent ->
        ServiceLocator.analytics(this).track(event)
    }

    private val onNotificationDotRequest = { listener: (NotificationDots.Status) -> Unit ->
        getNotificationDotStatus(listener)
    }

    /**
     * Syncs the adapter with the store: if the store has no cards, the adapter is cleared; if the
     * store has cards and the adapter has none, they are refilled from the snapshot; if both have
     * cards, nothing changes.
     */
    override fun onResume() {
        super.onResume()
        val services = ServiceLocator
        services.analytics(this).trackScreen(dashboardScreen())

        val scoreCardData = services.scoreCardStore(this)
        if (!scoreCardData.hasScoreCards()) {
            clearAdapter()
        } else if (!dashboardAdapter.hasScoreCards()) {
            updateCards(scoreCardData.snapshot().cards)
        }
        if (!scoreCardData.isUpToDate()) {
            hideEmptyState()
        }
        // The list may keep its scroll position across a pause, so the colour is recomputed rather
        // than assumed to be the start colour.
        updateStatusBarColor()
    }

    /**
     * The status bar belongs to the activity window, so the blended colour is reset before other
     * screens show.
     */
    override fun onStop() {
        super.onStop()
        resetStatusBarColor()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.dashboardList.applySystemBarInsets()
        // Guards against rebuilding the adapter when the view is recreated from the back stack.
        if (!::dashboardAdapter.isInitialized) {
            val quote = getString(R.string.dashboard_start_a_new_quote)
            val services = ServiceLocator
            val items: List<MoreFromItem> = services.moreFromProvider(this).items()
            val recentQuoteTitle = getString(R.string.dashboard_recent_quotes)
            // This list sets the order of the sections on screen, top to bottom.
            val depths = listOf<DashboardItem>(
                GreetingItem,
                SectionTitleItem(quote),
                MoreFromSectionItem(items),
                ScoreCardsItem,
                SectionTitleItem(recentQuoteTitle),
                RecentQuotesItem
            )

            val scoreCardType = services.scoreCardType(this)
            val userType = services.userType(this)
            dashboardAdapter = DashboardAdapter(
                depths = depths,
                scoreCardType = scoreCardType,
                userType = userType,
                aBTestVariant = services.abTestVariant(this),
                onSettingsClick = onSettingsClick,
                onReferAFriendClick = onReferAFriendClick,
                onItemClick = onItemClick,
                onScoreCardVisibilityChanged = onVisibilityChanged,
                onRecentQuoteClick = onRecentQuoteClick,
                onScoreCardClicked = onScoreCardClick,
                onDeepLink = onDeepLink,
                onRetryLoadJalleTec = { viewModel.retryJalleTec() },
                onNavigationEvent = onNavigationEvent,
                onNotificationDotRequest = onNotificationDotRequest
            )
        }
        // Paints the splash drawable sized to the full screen height but clipped at the header's
        // bottom edge. For example, with a 2000px screen and the header bottom at 400px, only the
        // top 400px of the drawable shows. Once the header scrolls out of the children, nothing is
        // drawn.
        binding.dashboardList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // The drawable is loaded on the first draw, when the fragment is attached.
            private val background: Drawable by lazy(SplashDrawableProvider(this@DashboardFragment))
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Paint the background behind the list down to the bottom of the header row
                val v = parent.children.find { parent.getChildViewHolder(it) is HeaderViewHolder }
                v?.let {
                    background.bounds = Rect(
                        0, 0,
                        parent.right,
                        parent.context.resources.displayMetrics.heightPixels
                    )

                    // save and restore keep the clip from affecting anything drawn after the
                    // decoration.
                    c.save()
                    c.clipRect(Rect(0, 0, parent.right, it.bottom))

                    background.draw(c)
                    c.restore()
                }
            }
        })
        binding.dashboardStickyHeaderContainer.applySystemBarInsets()
        binding.dashboardList.adapter = dashboardAdapter
        binding.dashboardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStatusBarColor()
            }
        })

        // The snapshot is saved before the adapter is updated, so a later onResume sees the same
        // cards.
        viewModel.scoreCards().observeWith(this) { scoreCardResponse ->
            ServiceLocator.scoreCardStore(this).save(ScoreCardStore.Snapshot(scoreCardResponse.cards))
            updateCards(scoreCardResponse.cards)
        }

        viewModel.jalleTec().observeWith(this) { response ->
            when (response) {
                is RecentQuotesLoaded -> {
                    // Stored before the adapter shows the quotes, so click positions index into
                    // the list that is on screen.
                    quotes = response.quotes
                    logQuoteCount(quotes)
                    if (quotes.isEmpty()) {
                        // An empty result shows the no-quotes state instead of an empty section.
                        dashboardAdapter.showNoJalleTec()
                    } else {
                        dashboardAdapter.showJalleTec(
                            jalleTec = quotes,
                            layoutManager = binding.dashboardList.layoutManager
                        )
                    }
                }
                is RecentQuotesLoading -> dashboardAdapter.showJalleTecLoading()
                is RecentQuotesOffline -> {
                    dashboardAdapter.showJalleTecError(OfflineError)
                }
                is RecentQuotesFailed -> {
                    dashboardAdapter.showJalleTecError(LoadError)
                }
            }
        }

        // A web survey counts as finished as soon as it opens; an in-app survey finishes when its
        // dialog is destroyed.
        viewModel.surveyEvents().observeWith(this) { event ->
            when (event) {
                is ShowSurvey -> showCustomerSurvey(event.surveyId)
                is ShowWebSurvey -> {
                    onSurveyFinished()
                    showSurveyWeb(event.url)
                }
                is SurveyDismissed -> {
                    onSurveyFinished()
                }
            }
        }
    }

    private fun updateStatusBarColor() {
        // The offset is capped at the fade height, and Int divided by Float gives a Float. With a
        // fade height of 200, an offset of 50 gives 0.25 and an offset of 600 gives 1.0.
        val fraction = kotlin.math.min(
            binding.dashboardList.computeVerticalScrollOffset(),
            statusBarFadeHeight.toInt()
        ) / statusBarFadeHeight

        val evaluator = ArgbEvaluator()
        // ArgbEvaluator blends each colour channel by the fraction. evaluate returns Any, hence
        // the cast to Int.
        val color = evaluator.evaluate(
            fraction,
            ContextCompat.getColor(requireContext(), R.color.phoenix_status_bar_scroll_start),
            ContextCompat.getColor(requireContext(), R.color.phoenix_status_bar_scroll_end)
        ) as Int

        applyStatusBarColor(color)
    }

    private fun applyStatusBarColor(color: Int) {
        requireActivity().window.statusBarColor = color
    }

    private fun hideEmptyState() {
    }

    private fun resetStatusBarColor() {
        applyStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.phoenix_status_bar_scroll_start)
        )
    }

    private fun showCustomerSurvey(surveyId: String) {
        val surveyLoader = ServiceLocator.surveyLauncher(this)
        // The survey is marked as shown before the dialog is created.
        surveyLoader.markSurveyShown()

        val survey = CustomerSurveyDialog.newInstance(surveyId)
        // The dialog's ON_DESTROY fires however the dialog closes, so onSurveyFinished runs
        // whether the user completes the survey or dismisses it.
        survey.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@DashboardFragment.onSurveyFinished()
            }
        })
        survey.show(childFragmentManager, "customerSurveyDialog")
    }

    private fun showSurveyWeb(surveyUrl: String) {
        val surveyLoader = ServiceLocator.surveyLauncher(this)
        surveyLoader.openWebSurvey(
            url = surveyUrl,
            title = getString(R.string.survey_web_title)
        )
    }

    private fun updateCards(scoreCardResponses: List<ScoreCardResponse>) {
        val services = ServiceLocator
        // Filtering reports its result through the callback. The header changes only when
        // headerText is non-null, and the load tracker is notified only after the cards are
        // submitted.
        services.scoreCardFilter(this).filter(
            scoreCardResponses,
            services.dashboardSettings(this).filterOptions()
        ) { filteredCards ->
            val headerText = services.dashboardSettings(this).headerText()
            headerText?.let { dashboardAdapter.updateHeader(HeaderTextApplier(it)) }
            dashboardAdapter.submitScoreCards(filteredCards)
            services.dashboardLoadTracker(this).onDashboardLoaded()
        }
    }

    private fun clearAdapter() {
        dashboardAdapter.clearScoreCards()
    }

    private fun openCarQuote(item: CarRecentQuote) {
        // indexOf matches by equals and returns -1 if the item is not in the current quotes list.
        val index = quotes.indexOf(item)
        ServiceLocator.analytics(this).track(ClickEvent(RecentQuoteClick(ListPosition(index), ChannelParameter(Channel.Car.id))))
    }

    private fun openEnergyQuote(item: EnergyRecentQuote) {
        val index = quotes.indexOf(item)
        ServiceLocator.analytics(this).track(ClickEvent(RecentQuoteClick(ListPosition(index), ChannelParameter(Channel.Energy.id))))
    }

    private fun openMoreFrom(item: TrackedMoreFromItem) {
        ServiceLocator.analytics(this).track(ClickEvent(item.clickTarget))
    }

    private fun logQuoteCount(quotes: List<RecentQuote>) {
        // Sent on every load, including a count of zero.
        ServiceLocator.analytics(this).track(ImpressionEvent(Impression(ImpressionSection.RECENT_QUOTES, ItemCount(quotes.size))))
    }
}
