/*
 * Builds up to three credit-offer cards, for credit cards, loans and mortgages. A card appears
 * only when the deep-link service returns a link for that channel's id. Each card pairs fixed
 * resource and drawable ids with the channel, its icon spec and a navigation screen. buildScreen
 * derives that screen from the link's kind.
 */
package app.dashboard2

import app.channel.ResourceSource
import app.deeplink.ChannelDetailsAppService
import app.deeplink.ChannelLink
import navigation.WebBrowser
import navigation.Screen
import app.platform.UuidGeneratorService
import app.resources2.ResourceIds2
import app.ui2.DrawableIds
import app.webview.BarVisibility
import app.webview.StandardWebPage
import com.dalmefen.phoenix.domain.channel.Channel

class ChannelCardsProvider(
    private val channelDetailsAppService: ChannelDetailsAppService,
    private val channelDetailsService: ResourceSource,
    private val uuidGeneratorService: UuidGeneratorService,
) {
    fun buildChannelCards(): List<CreditOffer> {
        val creditCards = Channel.CreditCards
        val loans = Channel.Loans
        val mortgages = Channel.Mortgages

        // The id is turned into a string for the lookup. A null link skips this card entirely, so
        // getIconSpec is never called for it.
        val creditCardsComponent = channelDetailsAppService.linkFor("${creditCards.id}")
            ?.let {
                CreditOffer(
                    ResourceIds2.creditCards,
                    DrawableIds.creditCardsDrawable,
                    buildScreen(it),
                    creditCards,
                    channelDetailsService.getIconSpec(creditCards.id),
                )
            }

        val loansComponent = channelDetailsAppService.linkFor("${loans.id}")
            ?.let {
                CreditOffer(
                    ResourceIds2.loans,
                    DrawableIds.loansDrawable,
                    buildScreen(it),
                    loans,
                    channelDetailsService.getIconSpec(loans.id),
                )
            }

        val mortgagesComponent = channelDetailsAppService.linkFor("${mortgages.id}")
            ?.let {
                CreditOffer(
                    ResourceIds2.mortgages,
                    DrawableIds.mortgagesDrawable,
                    buildScreen(it),
                    mortgages,
                    channelDetailsService.getIconSpec(mortgages.id),
                )
            }

        // Cards keep the fixed order credit cards, loans, mortgages. Missing ones are dropped, so
        // the list holds zero to three items.
        return listOf(
            creditCardsComponent,
            loansComponent,
            mortgagesComponent,
        )
            .filterNotNull()
    }

    /**
     * A ComponentLink already carries its screen. A TextLink is opened as an authenticated web
     * page instead, and each call draws a new session id from the generator, so two cards never
     * share one.
     */
    private fun buildScreen(link: ChannelLink): Screen =
        when (link) {
            is ChannelLink.ComponentLink -> link.screen
            is ChannelLink.TextLink ->
                WebBrowser(
                    StandardWebPage(
                        title = link.title,
                        url = link.url,
                        urlSessionId = uuidGeneratorService.generate(),
                        authenticate = true,
                        urlInToolbar = false,
                        closeButton = BarVisibility.Visible,
                        loadNewWindowsInFullScreen = true,
                    )
                )
        }
}
