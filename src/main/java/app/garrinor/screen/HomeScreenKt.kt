/*
 * Builds the home screen in Jetpack Compose from one HomeUiState and a set of callbacks, keeping
 * no state of its own beyond the remembered scroll position and Crossfade animation state.
 * HomeScreen puts a fixed title row above a scrolling column that holds a header carousel, a quote
 * rail and a body section. Each private helper reads one sub-state of HomeUiState and Crossfades
 * between its variants, so a state change animates instead of swapping abruptly. Taps go straight
 * to the caller's callbacks. Two nullable parameters decide whether a delete confirmation dialog
 * is shown.
 */
package app.garrinor.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.home.UserPolicy
import com.dalmefen.phoenix.domain.jalletec.Quote
import com.dalmefen.phoenix.domain.channel.Channel
import app.eligibility.Promotion
import app.homestate.CreditScoringState
import app.homestate.HomeUiState
import app.homestate.PolicyState
import app.homestate.JalleTecState
import app.homestate.WalletState
import garrinor.components.CreditScoringCarouselItemError
import garrinor.components.CreditScoringCarouselItemLoading
import garrinor.components.CreditScoringCarouselItemUpsell
import garrinor.components.HeaderCarousel
import garrinor.components.HomeBodySection
import garrinor.components.HomeErrorCard
import garrinor.components.HomeLoadingCard
import garrinor.components.HomePromotionsContent
import garrinor.components.HomePromotionsContentTestTags
import garrinor.components.HomeScreenTitleRow
import garrinor.components.CreditScoringCarouselItemLoaded as LoadedContent
import garrinor.components.PolicyEmptyCard as PolicyCardEmpty
import garrinor.components.PolicyList
import garrinor.components.QuoteCardEmpty
import garrinor.components.JalleTecCarousel
import garrinor.components.WalletCarouselItemError
import garrinor.components.WalletCarouselItemLoaded
import garrinor.components.WalletCarouselItemLoading
import garrinor.components.WalletCarouselItemUpsell
import garrinor.components.showDeletePolicyDialog
import garrinor.components.showDeleteQuoteDialog
import app.rewards.ui.GetAQuoteRail
import app.ui.composables.msmShadowsSm as carouselItem
import app.theme2.AppColors
import app.theme2.AppTypography
import app.resources.R
import app.channel.R as ChannelR

/**
 * Stateless entry point: the caller owns homeUiState and reacts to every callback by producing a
 * new state. The quote and policy parameters work as dialog switches. Setting one to non-null
 * shows its delete dialog, and setting it back to null removes the dialog.
 */
@Composable
fun HomeScreen(
    isDark: Boolean,
    homeUiState: HomeUiState,
    snackBarHostState: SnackbarHostState,
    onCreditScoreClicked: () -> Unit,
    onCreditScoreUpsellClicked: () -> Unit,
    onRewardsUpsellClicked: () -> Unit,
    onWalletActivityClicked: () -> Unit,
    onWalletRedeemClicked: () -> Unit,
    onQuoteClicked: (Channel) -> Unit,
    onAddExistingPolicyClicked: () -> Unit,
    onPolicyClicked: (UserPolicy) -> Unit,
    onWalletErrorClicked: () -> Unit,
    onCreditScoreErrorClicked: () -> Unit,
    onPolicyErrorClicked: () -> Unit,
    onSeeAllProductsTapped: () -> Unit,
    onRecentQuoteClicked: (Quote) -> Unit,
    onJalleTecErrorClicked: () -> Unit,
    onPromotionClicked: (Promotion) -> Unit,
    onSeeAllQuotesTapped: () -> Unit,
    onSeeAllPoliciesClicked: () -> Unit,
    onAddNewPolicyClicked: () -> Unit,
    onPromotionViewed: (Promotion) -> Unit,
    onGlobalChatAgentClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit,
    editQuote: (String) -> Unit,
    onDeleteQuoteClicked: (Quote) -> Unit,
    quote: Quote?,
    onDeleteQuoteConfirmed: () -> Unit,
    onDeleteQuoteCancelled: () -> Unit,
    onEditPolicyClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onDeletePolicyClicked: (UserPolicy) -> Unit,
    policy: UserPolicy?,
    onDeletePolicyConfirmed: () -> Unit,
    onDeletePolicyCancelled: () -> Unit
) {
    // The outer Surface supplies the theme's default background and content colour to the Scaffold
    // and everything inside it.
    Surface {
        // The Scaffold is used here mainly to host snackbars from snackBarHostState. Its padding
        // values are read only for the top inset of the title row.
        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState
                )
            }
        ) { paddingValues ->
            Column {
                // In dark mode the header is painted with onSurface rather than background. This
                // value is shared by the title row surface and the header carousel surface, so the
                // two read as one block. The quote rail below does not use it.
                val headerColor = if (isDark) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.background
                // This Surface sits outside the scrolling column, so the title row stays fixed
                // while the rest of the screen scrolls beneath it.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = headerColor
                ) {
                    // Only the title row takes the Scaffold's top padding. This keeps it clear of
                    // the top inset, and its coloured Surface still fills the area behind that
                    // inset.
                    HomeScreenTitleRow(
                        homeUiState,
                        isDark,
                        onProfileClicked,
                        onGlobalChatAgentClicked,
                        onSearchClicked,
                        onSettingsClicked,
                        Modifier.padding(top = paddingValues.calculateTopPadding())
                    )
                }
                // rememberScrollState keeps the scroll offset across recompositions. Every section
                // below scrolls together as one column.
                Column(
                    modifier = Modifier
                        .testTag("fcx_home_column")
                        .verticalScroll(rememberScrollState())
                ) {
                    // This Surface uses the same headerColor as the title row, so the header
                    // carousel continues the title's colour band.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = headerColor
                    ) {
                        // Wallet and credit scoring callbacks are passed through unchanged.
                        // HeaderContent reads the matching sub-states from homeUiState itself.
                        HeaderContent(
                            homeUiState,
                            isDark,
                            onWalletActivityClicked,
                            onWalletRedeemClicked,
                            onWalletErrorClicked,
                            onRewardsUpsellClicked,
                            onCreditScoreClicked,
                            onCreditScoreErrorClicked,
                            onCreditScoreUpsellClicked
                        )
                    }
                    // The quote rail always uses background, whatever isDark is, unlike the header
                    // surfaces above.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // isDark only chooses the rail's title text here, because the background
                        // colour is fixed by the Surface above.
                        QuoteRailSection(homeUiState, isDark, onQuoteClicked, onSeeAllProductsTapped)
                    }
                    // Four composable slots are passed by position: policies, ways-to-save
                    // promotions, recent quotes and super-save-club promotions. HomeBodySection
                    // decides how they are placed.
                    HomeBodySection(
                        Modifier.fillMaxWidth(),
                        {
                            // The idle policy state shows no policies section at all
                            if (homeUiState.policyState != PolicyState.Idle) {
                                // The callbacks are renamed in PolicyContent. For example,
                                // onAddExistingPolicyClicked becomes its onEmptyClick, and
                                // onGetNewPricesClicked becomes its onListClick.
                                PolicyContent(
                                    homeUiState.policyState,
                                    onPolicyErrorClicked,
                                    onAddExistingPolicyClicked,
                                    onGetNewPricesClicked,
                                    onPolicyClicked,
                                    onSeeAllPoliciesClicked,
                                    onAddNewPolicyClicked,
                                    onEditPolicyClicked,
                                    onDeletePolicyClicked
                                )
                            }
                        },
                        {
                            // This call and the super-save-club call differ only in title, state
                            // and test tags. Both send taps and views to the same two callbacks,
                            // so the caller can tell them apart only by the Promotion it receives.
                            HomePromotionsContent(
                                title = stringResource(R.string.home_ways_to_save_title),
                                promotionsState = homeUiState.moneySavingPromotionsState,
                                onTap = onPromotionClicked,
                                onPromotionViewed = onPromotionViewed,
                                testTags = HomePromotionsContentTestTags(
                                    loadingTag = "fcx_ways_to_save_promos_loading",
                                    successTag = "fcx_ways_to_save_promos_success"
                                )
                            )
                        },
                        {
                            // This section takes the whole homeUiState instead of just
                            // jalleTecState, because its header row also reads the quote count.
                            JalleTecContent(
                                homeUiState,
                                onRecentQuoteClicked,
                                onJalleTecErrorClicked,
                                onDeleteQuoteClicked,
                                editQuote,
                                onSeeAllQuotesTapped
                            )
                        },
                        {
                            // This is the second use of HomePromotionsContent. It reads
                            // superSaveClubPromotionsState and has its own test tags, so UI tests
                            // can target each promotions block separately.
                            HomePromotionsContent(
                                title = stringResource(R.string.home_super_save_club_title),
                                promotionsState = homeUiState.superSaveClubPromotionsState,
                                onTap = onPromotionClicked,
                                onPromotionViewed = onPromotionViewed,
                                testTags = HomePromotionsContentTestTags(
                                    loadingTag = "fcx_super_save_club_promos_loading",
                                    successTag = "fcx_super_save_club_promos_success"
                                )
                            )
                        }
                    )
                }
            }
        }
    }
    // Only the null check matters: the Quote itself is not passed to the dialog. The dialogs are
    // called after the Surface, so they are not part of the scrolling column.
    quote?.let {     showDeleteQuoteDialog(onDeleteQuoteConfirmed, onDeleteQuoteCancelled) }
    // The policy delete dialog follows the same pattern: it is shown while policy is non-null and
    // is dismissed through the confirm or cancel callback.
    policy?.let { showDeletePolicyDialog(onDeletePolicyConfirmed, onDeletePolicyCancelled) }

}

/**
 * Crossfades the credit scoring carousel card between its four states, giving each state its own
 * test tag and callback.
 */
@Composable
private fun CreditScoring(
    homeUiState: HomeUiState,
    onClick: () -> Unit,
    onErrorClick: () -> Unit,
    onUpsellClick: () -> Unit,
    isDark: Boolean
) {
    // The base modifier is built once and shared by every branch, and each branch adds its own
    // test tag. mergeDescendants makes accessibility services read the whole card as one node, and
    // isTraversalGroup keeps its children together in traversal order.
    val modifier = Modifier
        .carouselItem(!isDark, 15.dp)
        .semantics(mergeDescendants = true) { isTraversalGroup = true }
    // Crossfade keys on creditScoringState alone, so a change to cfaCountState by itself does not
    // start a fade. It only recomposes the Success content.
    Crossfade(
        targetState = homeUiState.creditScoringState,
        label = "Credit scoring carousel item"
    ) { state ->
        when (state) {
            is CreditScoringState.Success -> {
                // Besides the Success state itself, the loaded card reads cfaCountState from
                // the whole UI state. Both must be populated for the card to show full details.
                LoadedContent(
                    modifier.testTag("fcx_cm_loaded"),
                    state,
                    homeUiState.cfaCountState,
                    onClick
                )
            }
            is CreditScoringState.Error -> {
                // The Error branch matches by type, so every Error instance leads to the same card
                // and the same onErrorClick.
                CreditScoringCarouselItemError(modifier.testTag("fcx_cm_error"), onErrorClick)
            }
            is CreditScoringState.Loading -> {
                // The Loading card has no callback, so nothing on it responds to taps.
                CreditScoringCarouselItemLoading(modifier.testTag("fcx_cm_loading"))
            }
            // Upsell is matched as a single object and not by type, unlike Success, Error and
            // Loading above.
            CreditScoringState.Upsell -> {
                // The upsell card calls onUpsellClick, which HomeScreen wires to
                // onCreditScoreUpsellClicked.
                CreditScoringCarouselItemUpsell(modifier.testTag("fcx_cm_upsell"), onUpsellClick)
            }
        }
    }
}

/**
 * Places the wallet card first and the credit scoring card second in the header carousel, passing
 * each one its own group of callbacks.
 */
@Composable
private fun HeaderContent(
    homeUiState: HomeUiState,
    isDark: Boolean,
    onWalletActivityClicked: () -> Unit,
    onWalletRedeemClicked: () -> Unit,
    onWalletErrorClicked: () -> Unit,
    onRewardsUpsellClicked: () -> Unit,
    onCreditScoreClicked: () -> Unit,
    onCreditScoreErrorClicked: () -> Unit,
    onCreditScoreUpsellClicked: () -> Unit
) {
    // The 20dp bottom padding sits inside the header-coloured Surface, so the colour band runs
    // below the carousel.
    Column(
        modifier = Modifier.padding(bottom = 20.dp)
    ) {
        // The two lambdas are passed by position. Swapping them swaps the order of the cards in
        // the carousel.
        HeaderCarousel(
            {
                // Wallet and CreditScoring both receive isDark, which they negate before passing
                // it to carouselItem.
                Wallet(
                    homeUiState,
                    onWalletActivityClicked,
                    onWalletRedeemClicked,
                    onWalletErrorClicked,
                    onRewardsUpsellClicked,
                    isDark
                )
            },
            {
                // CreditScoring takes its parameters in the order onClick, onErrorClick,
                // onUpsellClick.
                CreditScoring(
                    homeUiState,
                    onCreditScoreClicked,
                    onCreditScoreErrorClicked,
                    onCreditScoreUpsellClicked,
                    isDark
                )
            }
        )
    }
}

/**
 * Draws the policies header and a Crossfaded body for the given PolicyState. The header's action
 * link depends on how many policies the List state holds.
 */
@Composable
private fun PolicyContent(
    state: PolicyState,
    onErrorClick: () -> Unit,
    onEmptyClick: () -> Unit,
    onListClick: (Channel, UserPolicy) -> Unit,
    onPolicyClick: (UserPolicy) -> Unit,
    onSeeAll: () -> Unit,
    onAddNew: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: (UserPolicy) -> Unit
) {
    // The test tag covers both the header row and the body, so tests can find the section in any
    // state.
    Column(
        modifier = Modifier.testTag("fcx_policies_content")
    ) {
        // The row is filled by: title, an optional count, a flexible spacer, then an optional
        // action link.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp start padding lines the title up with the 16dp padding used by the loading,
            // error and empty cards below.
            Text(
                text = stringResource(R.string.home_policies_title),
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.title
            )
            // The count appears only for List. For three policies the header reads the title
            // followed by "(3)".
            if (state is PolicyState.List) {
                // This 3dp gap separates the title from the count in parentheses.
                Spacer(Modifier.width(3.dp))
                // The count is the size of the policies list, so a List with zero policies shows
                // "(0)".
                Text(
                    text = "(${state.policies.size})",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.title
                )
            }
            // weight(1f) takes up all the remaining width, which pushes the action link to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            // The action link is also limited to the List state: Loading, Error, Empty and Idle
            // show no link.
            if (state is PolicyState.List) {
                // With 0 policies there is no link, with exactly 1 it is "add new", and with 2 or
                // more it is "see all". For example, a size of 5 falls into the else branch.
                when (state.policies.size) {
                    0 -> Unit
                    // A single policy offers "add new" (onAddNew) instead of "see all", since one
                    // policy would add nothing to a full list.
                    1 -> {
                        // Role.Button tells accessibility services that this text acts as a
                        // button.
                        Text(
                            text = stringResource(R.string.home_policies_add_new),
                            modifier = Modifier
                                .testTag("fcx_policies_add_new")
                                .padding(end = 16.dp)
                                .clickable(role = Role.Button, onClick = onAddNew),
                            color = AppColors.primary,
                            style = AppTypography.title
                        )
                    }
                    else -> {
                        // Two or more policies show a "see all" link that calls onSeeAll.
                        Text(
                            text = stringResource(R.string.home_policies_see_all),
                            modifier = Modifier
                                .testTag("fcx_policies_see_all")
                                .padding(end = 16.dp)
                                .clickable(role = Role.Button, onClick = onSeeAll),
                            color = AppColors.primary,
                            style = AppTypography.title
                        )
                    }
                }
            }
        }
        // The lambda's own state shadows the parameter. Each branch must use it, because during a
        // fade the outgoing and incoming states are drawn at the same time.
        Crossfade(
            targetState = state,
            label = "Policies"
        ) { state ->
            when (state) {
                // Loading, Error, Empty and Idle are matched as single objects, and List is
                // matched by type.
                PolicyState.Loading -> {
                    // The loading placeholder has a fixed height of 297dp.
                    HomeLoadingCard(
                        modifier = Modifier
                            .testTag("fcx_policies_loading")
                            .padding(16.dp)
                            .height(297.dp)
                    )
                }
                // The error card retries through onErrorClick, which HomeScreen wires to
                // onPolicyErrorClicked.
                PolicyState.Error -> {
                    // Title and subtitle come from string resources specific to policies, and the
                    // recent quotes error card uses its own strings.
                    HomeErrorCard(
                        modifier = Modifier
                            .testTag("fcx_policies_error")
                            .padding(16.dp),
                        title = stringResource(R.string.home_policies_error_title),
                        subtitle = stringResource(R.string.home_policies_error_body),
                        onClick = onErrorClick
                    )
                }
                // Empty is the only state that uses onEmptyClick.
                PolicyState.Empty -> {
                    // PolicyCardEmpty is an import alias for PolicyEmptyCard.
                    PolicyCardEmpty(
                        Modifier
                            .testTag("fcx_policies_empty")
                            .padding(16.dp),
                        onEmptyClick
                    )
                }
                is PolicyState.List -> {
                    // PolicyList receives the whole List state and four callbacks. onListClick
                    // carries both a Channel and a UserPolicy.
                    PolicyList(
                        Modifier.testTag("fcx_policies_list"),
                        state,
                        onListClick,
                        onPolicyClick,
                        onEditClick,
                        onDeleteClick
                    )
                }
                // Idle draws nothing, and HomeScreen already leaves this whole section out while
                // the state is Idle.
                PolicyState.Idle -> Unit
            }
        }
    }
}

/**
 * Wraps GetAQuoteRail with a title that depends on the theme and a "see more" label, both taken
 * from the channel resources.
 */
@Composable
private fun QuoteRailSection(
    homeUiState: HomeUiState,
    isDark: Boolean,
    onItemClick: (Channel) -> Unit,
    onSeeMore: () -> Unit
) {
    // The 16dp top and 20dp bottom padding fall inside the background-coloured Surface in
    // HomeScreen.
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 20.dp)
    ) {
        // The rail's contents come from quoteRailState, and onItemClick receives the Channel that
        // was tapped.
        GetAQuoteRail(
            quoteRailState = homeUiState.quoteRailState,
            modifier = Modifier.testTag("fcx_get_a_quote_rail"),
            title = {
                Text(
                    text = stringResource(
                        if (isDark) ChannelR.string.quote_rail_title_dark else ChannelR.string.quote_rail_title_light
                    ),
                    style = AppTypography.title
                )
            },
            seeAll = {
                Text(
                    text = stringResource(ChannelR.string.see_more),
                    modifier = Modifier
                        .testTag("buy_a_product_carousel_see_more_label")
                        .clickable { onSeeMore() },
                    color = AppColors.primary,
                    textAlign = TextAlign.End,
                    style = AppTypography.title
                )
            },
            onQuoteClicked = onItemClick,
            onSeeAllTapped = onSeeMore
        )
    }
}

/**
 * Shows the recent quotes header with a count and a "see more" link, then Crossfades between the
 * jalleTecState variants.
 */
@Composable
private fun JalleTecContent(
    homeUiState: HomeUiState,
    onQuoteClick: (Quote) -> Unit,
    onError: () -> Unit,
    onDelete: (Quote) -> Unit,
    onEdit: (String) -> Unit,
    onSeeAll: () -> Unit
) {
    // The outer Column stacks the header row above the Crossfaded body.
    Column {
        // SpaceEvenly spreads the title group and the "see more" link across the padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The inner Row keeps the title and its count together as one item for the outer
            // arrangement.
            Row {
                Text(
                    text = stringResource(R.string.home_recent_quotes_title),
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.title
                )
                // The count is shown only for Success. For four quotes the header reads the title
                // followed by "(4)".
                if (homeUiState.jalleTecState is JalleTecState.Success) {
                    Spacer(Modifier.width(3.dp))
                    // The property is read again and cast, which relies on the Success check just
                    // above.
                    Text(
                        text = "(${(homeUiState.jalleTecState as JalleTecState.Success).quotes.size})",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTypography.title
                    )
                }
            }
            // Unlike the policies header, this link appears in every state, including Loading,
            // Error and Empty.
            Text(
                text = stringResource(ChannelR.string.see_more),
                modifier = Modifier
                    .testTag("fcx_recent_quotes_see_all")
                    .clickable(role = Role.Button, onClick = onSeeAll),
                color = AppColors.primary,
                textAlign = TextAlign.End,
                style = AppTypography.title
            )
        }
        // Crossfade keys on jalleTecState. The header above is outside it, so the count changes
        // without fading.
        Crossfade(
            targetState = homeUiState.jalleTecState,
            label = "Recent Quotes"
        ) { state ->
            when (state) {
                // The loading card has a fixed height of 194dp. It uses start, top and end
                // padding, with no bottom padding.
                JalleTecState.Loading -> {
                    HomeLoadingCard(
                        modifier = Modifier
                            .testTag("fcx_recent_quotes_loading")
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                            .height(194.dp)
                    )
                }
                // The error card retries through onError, which HomeScreen wires to
                // onJalleTecErrorClicked.
                JalleTecState.Error -> {
                    HomeErrorCard(
                        modifier = Modifier
                            .testTag("fcx_recent_quotes_error")
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                        title = stringResource(R.string.home_recent_quotes_error_title),
                        subtitle = stringResource(R.string.home_recent_quotes_error_body),
                        onClick = onError
                    )
                }
                is JalleTecState.Success -> {
                    // The carousel gets the quotes list and the click, delete and edit callbacks.
                    // No test tag or modifier is passed here.
                    JalleTecCarousel(
                        quotes = state.quotes,
                        onQuoteClicked = onQuoteClick,
                        deleteQuote = onDelete,
                        editQuote = onEdit
                    )
                }
                // The empty card takes no callback, so it does not respond to taps.
                JalleTecState.Empty -> {
                    QuoteCardEmpty(
                        Modifier
                            .testTag("fcx_recent_quotes_empty")
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Crossfades the wallet carousel card between Loaded, Error, Upsell and Loading, giving each its
 * own test tag.
 */
@Composable
private fun Wallet(
    homeUiState: HomeUiState,
    onActivityClick: () -> Unit,
    onRedeemClick: () -> Unit,
    onErrorClick: () -> Unit,
    onUpsellClick: () -> Unit,
    isDark: Boolean
) {
    // Unlike CreditScoring, this modifier adds no semantics merging, so the card's children stay
    // separate for accessibility.
    val modifier = Modifier.carouselItem(!isDark, 15.dp)
    Crossfade(
        targetState = homeUiState.walletState,
        label = "Wallet carousel item"
    ) { state ->
        when (state) {
            is WalletState.Loaded -> {
                // The loaded card receives the Loaded state itself plus two callbacks, for
                // activity and redeem.
                WalletCarouselItemLoaded(modifier.testTag("fcx_wallet_loaded"), state, onActivityClick, onRedeemClick)
            }
            is WalletState.Error -> {
                // The Error branch matches by type, so every Error instance shows the same card
                // with onErrorClick.
                WalletCarouselItemError(modifier.testTag("fcx_wallet_error"), onErrorClick)
            }
            // Upsell and Loading are matched as single objects, while Loaded and Error are matched
            // by type.
            WalletState.Upsell -> {
                // onUpsellClick here is the onRewardsUpsellClicked callback passed down from
                // HomeScreen.
                WalletCarouselItemUpsell(modifier.testTag("fcx_wallet_upsell"), onUpsellClick)
            }
            WalletState.Loading -> {
                // The loading card takes only the modifier and has no callback.
                WalletCarouselItemLoading(modifier.testTag("fcx_wallet_loading"))
            }
        }
    }
}
