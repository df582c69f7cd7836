/*
 * Feeds the home dashboard RecyclerView from a mutable list of ListItem rows, mapping each row
 * class to an integer view type and each view type to a ViewHolder. Cards are not rows themselves;
 * they go to one CarouselAdapter shown inside the carousel row. Card clicks, impressions and
 * updates come back here and are turned into analytics objects sent through onAnalyticEvent, and
 * clicks then open the card's deep link. Loader, loading indicator, error and recent quote rows
 * are transient and are swapped at the tail of the list by the show and append methods, while
 * carousel bind callbacks wait until the carousel ViewHolder exists.
 */
package com.dalmefen.phoenix.home.dashboard

import analytics.CardClickItem
import analytics.CardId
import analytics.CardImpressionItem
import analytics.CardPosition
import analytics.CardSubtitle
import analytics.CardTitle
import analytics.CardUpdateItem
import analytics.DashboardCardItem
import analytics.PriorityLevel
import images.ImageLoaderService
import profile.ProfileAppService
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.phoenix.domain.dashboard.DeepLinkParameters
import quotes.RecentQuote
import listitems.CarouselAdapter
import listitems.CarouselItem
import listitems.ErrorItem
import listitems.FooterItem
import listitems.ListItem
import listitems.LoaderItem
import listitems.LoadingIndicatorItem
import listitems.MoreFromItem
import listitems.RecentQuoteItem
import listitems.TitleItem
import viewholders.CarouselViewHolder
import viewholders.DashboardViewHolder
import viewholders.ErrorViewHolder
import viewholders.FooterViewHolder
import viewholders.LoaderViewHolder
import viewholders.LoadingIndicatorViewHolder
import viewholders.MoreFromViewHolder
import viewholders.RecentQuoteViewHolder
import viewholders.TitleViewHolder
import cards.DashboardCardViewModel
import cards.DeepLinkAction
import cards.EmptyCard
import cards.OfferCardViewModel
import cards.ProductCardViewModel
import cards.ScoreCardViewModel
import errors.ErrorType

class DashboardAdapter(
    items: List<ListItem>,
    private val imageLoaderService: ImageLoaderService,
    private val profileAppService: ProfileAppService,
    private val onProfileSelected: () -> Unit,
    private val onMoreFromItemSelected: (url: String) -> Unit,
    private val onQuoteTypeSelected: (url: String) -> Unit,
    private val onRecentQuoteClicked: (quote: RecentQuote) -> Unit,
    private val onScoreCardViewed: (schema: String) -> Unit,
    private val deeplinkHandler: (String, DeepLinkParameters?) -> Unit,
    fetchCarousel: () -> Unit,
    private val onAnalyticEvent: (analyticEvent: Any) -> Unit
) : RecyclerView.Adapter<DashboardViewHolder>() {

    /**
     * A mutable copy of the constructor list, so every later insert and removal goes through this
     * adapter and its notify calls.
     */
    private val items: MutableList<ListItem> = items.toMutableList()

    private var onCarouselCreated: (CarouselViewHolder) -> Unit = {
        // Delays binding of the carousel until the ViewHolder is created, and it is no longer null.
    }

    /**
     * Set each time a carousel ViewHolder is created, so it holds the most recent one;
     * setCarouselCallback checks isInitialized before using it.
     */
    private lateinit var carouselViewHolder: CarouselViewHolder

    /**
     * Card clicks come back into handleCardClick, and fetchCarousel is handed straight to the
     * carousel adapter.
     */
    private val carouselAdapter = CarouselAdapter(imageLoaderService, ::handleCardClick, fetchCarousel)

    /**
     * Stored by setOnCarouselBound and run with the carousel ViewHolder whenever the carousel
     * adapter reports a bind.
     */
    private var onCarouselBound: (CarouselViewHolder) -> Unit = {}

    /**
     * Either order of calls works: if the carousel ViewHolder already exists the callback runs at
     * once, otherwise onCreateViewHolder runs it when the holder is built.
     */
    private fun setCarouselCallback(callback: (CarouselViewHolder) -> Unit) {
        onCarouselCreated = callback
        if (::carouselViewHolder.isInitialized) {
            callback.invoke(carouselViewHolder)
        }
    }

    /**
     * Each view type here must match the value getItemViewType returns for its row class; an
     * unknown type throws InvalidDashboardItemTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder =
        when (viewType) {
            TYPE_MORE_FROM -> MoreFromViewHolder(parent, onMoreFromItemSelected)
            TYPE_CAROUSEL -> {
                carouselViewHolder = CarouselViewHolder(
                    parent,
                    carouselAdapter,
                    profileAppService,
                    onProfileSelected,
                    ::trackImpressionEvent,
                    onScoreCardViewed
                )
                // Runs any callback registered before this holder existed, such as the bind hook
                // from setOnCarouselBound.
                onCarouselCreated(carouselViewHolder)
                carouselViewHolder
            }
            TYPE_TITLE -> TitleViewHolder(parent)
            TYPE_LOADER -> LoaderViewHolder(parent, onQuoteTypeSelected)
            TYPE_LOADING_INDICATOR -> LoadingIndicatorViewHolder(parent)
            // Tapping the error row calls showLoader, which replaces the error with a loader row.
            TYPE_ERROR -> ErrorViewHolder(parent, ::showLoader)
            TYPE_RECENT_QUOTE -> RecentQuoteViewHolder(parent, imageLoaderService, onRecentQuoteClicked)
            TYPE_FOOTER -> FooterViewHolder(parent)
            else -> throw InvalidDashboardItemTypeException("Unable to create viewHolder for card of type: $viewType")
        }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else, so it compiles only while these branches cover every ListItem subtype;
     * a new row class needs a branch here and a ViewHolder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MoreFromItem -> TYPE_MORE_FROM
        is CarouselItem -> TYPE_CAROUSEL
        is TitleItem -> TYPE_TITLE
        is LoaderItem -> TYPE_LOADER
        is LoadingIndicatorItem -> TYPE_LOADING_INDICATOR
        is ErrorItem -> TYPE_ERROR
        is RecentQuoteItem -> TYPE_RECENT_QUOTE
        is FooterItem -> TYPE_FOOTER
    }

    /**
     * Stores the callback first, so handleCarouselBind always forwards to the latest one.
     */
    fun setOnCarouselBound(callback: (CarouselViewHolder) -> Unit) {
        onCarouselBound = callback
        setCarouselCallback(::handleCarouselBind)
    }

    private fun handleCarouselBind(carouselViewHolder: CarouselViewHolder) {
        carouselAdapter.setOnBindListener { onCarouselBound(carouselViewHolder) }
    }

    /**
     * The click analytics event is sent before the deep link opens; cards other than product,
     * score and offer cards send no event and open nothing.
     */
    private fun handleCardClick(card: DashboardCardViewModel, position: Int) {
        createClickItem(card, position)?.apply {
            onAnalyticEvent(this)
        }
        when (card) {
            is ProductCardViewModel -> openDeepLink(card.deepLinkAction)
            is ScoreCardViewModel -> openDeepLink(card.deepLinkAction)
            is OfferCardViewModel -> openDeepLink(card.deepLinkAction)
        }
    }

    private fun trackImpressionEvent(card: DashboardCardViewModel, position: Int) {
        createImpressionItem(card, position)?.apply {
            onAnalyticEvent(this)
        }
    }

    private fun openDeepLink(deepLinkAction: DeepLinkAction) {
        deeplinkHandler(deepLinkAction.deepLink, deepLinkAction.parameters)
    }

    /**
     * Returns null for any card type without an analytics mapping, and handleCardClick then sends
     * nothing.
     */
    private fun createClickItem(card: DashboardCardViewModel, position: Int) =
        when (card) {
            is ScoreCardViewModel -> CardClickItem(buildCardItem(card, position))
            is ProductCardViewModel -> CardClickItem(buildProductCardItem(card, position))
            is OfferCardViewModel -> CardClickItem(buildOfferCardItem(card, position))
            else -> null
        }

    /**
     * Clears the carousel before submitting, then sends one update event per card using its index
     * in the list, so a card at index 2 is reported at position 2.
     */
    fun setCards(cards: List<DashboardCardViewModel>) {
        carouselAdapter.reset()
        carouselAdapter.submitCards(cards)

        cards.forEachIndexed { index, card ->
            createCardUpdate(card, index)?.let {
                onAnalyticEvent(it)
            }
        }
    }

    /**
     * Shows a single EmptyCard and sends no update events.
     */
    fun setEmptyState() {
        carouselAdapter.reset()
        carouselAdapter.submitCards(listOf(EmptyCard))
    }

    private fun createCardUpdate(card: DashboardCardViewModel, position: Int) =
        when (card) {
            is ScoreCardViewModel -> CardUpdateItem(buildCardItem(card, position))
            is ProductCardViewModel -> CardUpdateItem(buildProductCardItem(card, position))
            is OfferCardViewModel -> CardUpdateItem(buildOfferCardItem(card, position))
            else -> null
        }

    private fun createImpressionItem(card: DashboardCardViewModel, position: Int) =
        when (card) {
            is ScoreCardViewModel -> CardImpressionItem(buildCardItem(card, position))
            is ProductCardViewModel -> CardImpressionItem(buildProductCardItem(card, position))
            is OfferCardViewModel -> CardImpressionItem(buildOfferCardItem(card, position))
            else -> null
        }

    fun hasCarousel() = carouselAdapter.itemCount > 0

    /**
     * items.size - 1 is the same index as items.lastIndex used by the other show methods.
     */
    fun showLoadingIndicator() {
        removeLoadingItems()
        items.add(LoadingIndicatorItem)
        notifyItemInserted(items.size - 1)
    }

    fun showError(errorType: ErrorType) {
        removeLoadingItems()
        items.add(ErrorItem(errorType))
        notifyItemInserted(items.lastIndex)
    }

    fun showLoader() {
        removeLoadingItems()
        items.add(LoaderItem)
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Transient rows are removed first, so lastIndex is the last remaining row; with 3 rows left
     * (lastIndex 2) and 4 quotes, rows 3 to 6 are inserted and notified as (3, 4). If a2() is at
     * or past the old last row, the list scrolls so that row sits at the top.
     */
    fun appendJalleTec(jalleTec: List<RecentQuote>, layoutManager: RecyclerView.LayoutManager?) {
        removeLoadingItems()
        val recentQuoteItems = jalleTec.map { RecentQuoteItem(it) }
        val lastIndex = items.lastIndex
        items.addAll(recentQuoteItems)
        notifyItemRangeInserted(lastIndex + 1, recentQuoteItems.size)
        if (layoutManager is LinearLayoutManager && layoutManager.a2() >= lastIndex) {
            layoutManager.scrollToPositionWithOffset(lastIndex, 0)
        }
    }

    /**
     * The notified range starts at the new size and counts the removed rows, so it matches only
     * when the transient rows sat at the end; with 5 rows whose last two are transient, lastIndex
     * goes from 4 to 2 and (3, 2) is notified.
     */
    private fun removeLoadingItems() {
        val lastIndex = items.lastIndex
        items.removeIf { isTransientItem(it) }
        notifyItemRangeRemoved(items.size, lastIndex - items.lastIndex)
    }

    /**
     * RecentQuoteItem counts as transient, so every show method also removes all appended quotes.
     */
    private fun isTransientItem(it: ListItem) = it is LoaderItem || it is LoadingIndicatorItem || it is ErrorItem || it is RecentQuoteItem

    /**
     * Score, product and offer cards map the same five fields; position is the index given by the
     * caller.
     */
    private fun buildCardItem(document: ScoreCardViewModel, position: Int): DashboardCardItem {
        return DashboardCardItem(
            id = CardId(document.id),
            position = CardPosition(position),
            title = CardTitle(document.title),
            subtitle = CardSubtitle(document.subtitle),
            priority = document.priority.toPriorityLevel()
        )
    }

    private fun buildProductCardItem(document: ProductCardViewModel, position: Int): DashboardCardItem {
        return DashboardCardItem(
            id = CardId(document.id),
            position = CardPosition(position),
            title = CardTitle(document.title),
            subtitle = CardSubtitle(document.subtitle),
            priority = document.priority.toPriorityLevel()
        )
    }

    private fun buildOfferCardItem(document: OfferCardViewModel, position: Int): DashboardCardItem {
        return DashboardCardItem(
            id = CardId(document.id),
            position = CardPosition(position),
            title = CardTitle(document.title),
            subtitle = CardSubtitle(document.subtitle),
            priority = document.priority.toPriorityLevel()
        )
    }

    /**
     * Only these exact, case-sensitive strings match; null or any other value, such as
     * "ActionRequired", gives no priority level.
     */
    private fun String?.toPriorityLevel(): PriorityLevel? {
        return when (this) {
            "actionRequired" -> PriorityLevel.ActionRequired
            "actionRecommended" -> PriorityLevel.ActionRecommended
            "noAction" -> PriorityLevel.NoAction
            "information" -> PriorityLevel.Information
            else -> null
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct.
     */
    companion object {
        private const val TYPE_MORE_FROM = 1
        private const val TYPE_CAROUSEL = 2
        private const val TYPE_TITLE = 3
        private const val TYPE_LOADER = 4
        private const val TYPE_LOADING_INDICATOR = 5
        private const val TYPE_ERROR = 6
        private const val TYPE_RECENT_QUOTE = 7
        private const val TYPE_FOOTER = 8
    }
    /**
     * Thrown by onCreateViewHolder when it gets a view type with no matching ViewHolder.
     */
    class InvalidDashboardItemTypeException(message: String) : Exception(message) {
        companion object
    }
}
