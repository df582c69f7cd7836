/*
 * Implements RecentQuotesAppService by passing each call straight to RecentQuotesWebService and
 * converting the Result it returns. Successful quote history is turned from DTOs into domain Quote
 * objects. Every outcome then goes through mapError, so web-service network and service exceptions
 * come out as their app-service equivalents, while other throwables pass through unchanged.
 */
package evrito

import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.jalletec.Quote
import com.dalmefen.phoenix.domain.jalletec.RecentQuoteHistoryDto
import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceNetworkException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceServiceException
import com.dalmefen.phoenix.jalletec.JalleTecWebServiceNetworkException
import com.dalmefen.phoenix.jalletec.JalleTecWebServiceServiceException
import usecase.RecentQuotesAppService
import webservice.RecentQuotesWebService

internal class JalleTecRepository(
    private val networkQuotesHistoryWebService: RecentQuotesWebService,
) : RecentQuotesAppService {

    /**
     * quoteType is sent as the vertical and enquiryId as the internal enquiry id. The Unit result
     * carries only success or a mapped failure.
     */
    override suspend fun submit(
        quoteType: String,
        enquiryId: String,
    ): Result<Unit> =
        networkQuotesHistoryWebService.fetchEnquiry(
            vertical = quoteType,
            internalEnquiryId = enquiryId,
        ).mapError()

    /**
     * The DTO-to-Quote mapping runs only on success, so a failure skips the conversion and goes
     * straight to mapError.
     */
    override suspend fun fetchById(
        clientCustomerId: Int,
    ): Result<List<Quote>> =
        networkQuotesHistoryWebService.loadHistory(
            daysSinceQuoteOrNewerOnly = clientCustomerId,
        ).map { dto ->
            dto.quotes.map { it.toQuote() }
        }.mapError()

    /**
     * A channel id that Channel.fromId cannot resolve falls back to HomeInsurance, so the quote is
     * kept rather than dropped.
     */
    private fun RecentQuoteHistoryDto.toQuote() = Quote(
        amount = amount,
        aprAmount = aprAmount,
        channelId = Channel.fromId(channelId) ?: Channel.HomeInsurance,
        enquiryDateTime = enquiryDateTime,
        expiryDateTime = expiryDateTime,
        imageUrl = imageUrl,
        providerName = providerName,
        rate = rate,
        webResultsUrl = webResultsUrl,
        title = title,
        subtitle = subtitle,
        enquiryId = enquiryId,
        quoteType = quoteType,
        reward = reward,
        enquiryUrl = enquiryUrl,
    )

    // Translates web service failures into their app service counterparts.
    private fun <T> Result<T>.mapError(): Result<T> {
        // A success has no exception, so the original Result is returned as is.
        val error = exceptionOrNull() ?: return this
        // Each replacement exception is built with the original error as its constructor argument.
        return Result.failure(
            when (error) {
                is JalleTecWebServiceNetworkException -> JalleTecAppServiceNetworkException(error)

                is JalleTecWebServiceServiceException -> JalleTecAppServiceServiceException(error)

                else -> error
            },
        )
    }
}
