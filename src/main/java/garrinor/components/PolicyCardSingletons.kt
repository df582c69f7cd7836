/*
 * Holds shared composable content slots and preview builders for the policy cards. Five public
 * lambdas draw a header icon with title, a title text, an error text and two tinted icons. Each
 * lambda is created once inside the object, so every caller reuses the same instance. Two private
 * lambdas build sample data. One lays home, travel, car and van cards in a horizontal scrolling
 * row with varied nulls, statuses and dates. The other picks a list state by string, rendering
 * loading, error, empty or a loaded PolicyList, and any string outside those four renders nothing
 * because its when has no else branch.
 */
package garrinor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.home.CarInsurancePolicy
import com.dalmefen.phoenix.domain.home.HomeInsurancePolicy
import com.dalmefen.phoenix.domain.home.PolicyStatus
import com.dalmefen.phoenix.domain.home.TravelInsurancePolicy
import com.dalmefen.phoenix.domain.home.UserPolicyExpiryStatus
import com.dalmefen.phoenix.domain.home.VanInsurancePolicy
import app.homestate.PolicyState
import java.math.BigDecimal
import app.resources2.DrawableResourceIds
import resources.StringResourceIds
import theme.AppTypography

/**
 * These lambdas are object properties, so they are built once rather than on each recomposition,
 * and passing one into a slot hands over the same instance every time.
 */
object PolicyCardSingletons {
    /**
     * Emits an icon followed by a text with no wrapping layout, so the caller's parent, such as a
     * Row or Column, decides how the two are placed. The icon has no content description, so
     * accessibility services treat it as decorative and rely on the text. It keeps Icon's default
     * tint from the surrounding content colour.
     */
    val iconHeaderLambda: @Composable () -> Unit = {
        Icon(painterResource(DrawableResourceIds.headerIcon), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(stringResource(StringResourceIds.headerTitle), style = AppTypography.tiny)
    }

    /**
     * Uses the same onSurface colour and subtitle style as errorTextLambda, and only the string
     * resource differs. The two render alike unless one of them is edited on its own.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(stringResource(StringResourceIds.titleText), color = MaterialTheme.colorScheme.onSurface, style = AppTypography.subtitle)
    }

    /**
     * Loads the drawable through ImageVector.vectorResource, which accepts only a vector drawable,
     * unlike the painterResource used for the header icon. It is tinted explicitly with onSurface
     * instead of inheriting the content colour.
     */
    val primaryIconLambda: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(DrawableResourceIds.primaryIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Text for an error message, styled exactly like titleTextLambda so the two can be swapped
     * without a change in size or colour.
     */
    val errorTextLambda: @Composable () -> Unit = {
        Text(stringResource(StringResourceIds.errorText), color = MaterialTheme.colorScheme.onSurface, style = AppTypography.subtitle)
    }

    /**
     * Identical to primaryIconLambda apart from the drawable id, so both icons render at 16 dp
     * with the same onSurface tint.
     */
    val secondaryIconLambda: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(DrawableResourceIds.secondaryIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Vertical padding wraps the whole row. The horizontal content padding insets only the first
     * and last cards, and items still scroll through that margin. spacedBy puts 12 dp between
     * neighbours. The first seven cards are fixed at 270 dp, so they and their six gaps already
     * span 1962 dp (7 × 270 + 6 × 12) before the last card and the padding.
     */
    private val previewPolicyCardsLambda: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.padding(vertical = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Baseline home card with every optional field filled, a guid present and Green expiry
            // status. The home variants below each change some of these fields.
            item {
                // As in every item, all click callbacks are no-ops. onClickReviewPolicy takes two
                // arguments, and both are ignored.
                PolicyHomeInsuranceCard(
                    policy = HomeInsurancePolicy(
                        householdNumber = "M1 2BC",
                        policyHolder = "Contents",
                        channel = Channel.HomeInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = "Sample Home Shield",
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2025-09-03",
                        expiryDate = "2026-09-03",
                        policyGuid = "AN000000001",
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Travel card whose dates come from the range chosen by ENDING_SOON rather than from
            // fixed strings.
            item {
                // The date range is derived once from the policy status
                val (startDate, endDate) = PolicyDateRanges.formattedDateRange(PolicyStatus.ENDING_SOON)
                // The destructuring above needs formattedDateRange to return a type with
                // component1 and component2, such as a Pair. The first value becomes the effective
                // date and the second the expiry date. trips is null here, while the Loaded list
                // passes an empty string, so the previews show both an absent and a blank trip
                // value.
                PolicyTravelInsuranceCard(
                    policy = TravelInsurancePolicy(
                        cardType = "Annual Multi-trip",
                        channel = Channel.TravelInsuranceMsm.id,
                        policyNumber = "",
                        policyHolder = "",
                        addOns = "Sample Voyage Cover",
                        trips = null,
                        premium = BigDecimal(9999.0),
                        effectiveDate = startDate,
                        expiryDate = endDate,
                        policyGuid = "TN123456789",
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Differs from the baseline home card by an earlier expiry date, a null guid and Red
            // expiry status. This shows the red state on a card that has no guid.
            item {
                // Same household, holder and add-ons as the baseline, so only the expiry-related
                // fields vary between the two cards.
                PolicyHomeInsuranceCard(
                    policy = HomeInsurancePolicy(
                        householdNumber = "M1 2BC",
                        policyHolder = "Contents",
                        channel = Channel.HomeInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = "Sample Home Shield",
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2025-09-03",
                        expiryDate = "2026-01-01",
                        policyGuid = null,
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Red,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Nulls householdNumber, policyHolder and addOns to show how the home card renders
            // when its optional texts are absent.
            item {
                // Keeps the same dates and Green status as the baseline, so the missing texts are
                // the only difference.
                PolicyHomeInsuranceCard(
                    policy = HomeInsurancePolicy(
                        householdNumber = null,
                        policyHolder = null,
                        channel = Channel.HomeInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = null,
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2025-09-03",
                        expiryDate = "2026-09-03",
                        policyGuid = null,
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Car card with all optional fields set. Its short vehicle name contrasts with the
            // long van name further on.
            item {
                PolicyCarInsuranceCard(
                    policy = CarInsurancePolicy(
                        vehicleRegNumber = "ZZ99 ZZZ",
                        vehicleName = "Hyundai Ioniq 5",
                        channel = Channel.CarInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = "Sample Motor Cover",
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2025-09-03",
                        expiryDate = "2026-09-03",
                        policyGuid = "AN000000001",
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Nulls the registration, vehicle name, add-ons and guid. It also sets the effective
            // date equal to the expiry date, so the card is previewed with a zero-length cover
            // period.
            item {
                // Status stays Green despite the zero-length period, so the colour shown comes
                // from userPolicyExpiryStatus as passed, not from these dates.
                PolicyCarInsuranceCard(
                    policy = CarInsurancePolicy(
                        vehicleRegNumber = null,
                        vehicleName = null,
                        channel = Channel.CarInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = null,
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2026-09-03",
                        expiryDate = "2026-09-03",
                        policyGuid = null,
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Van card whose long vehicle name has to fit the same 270 dp width as the other
            // cards. It shows how the card treats text that may not fit on one line.
            item {
                PolicyVanInsuranceCard(
                    policy = VanInsurancePolicy(
                        vehicleRegNumber = "ZZ99 ZZZ",
                        vehicleName = "Hyundai Ioniq 5 RWD Ultimate 77KwH",
                        channel = Channel.VanInsurance.id,
                        productType = "",
                        policyNumber = "",
                        addOns = "Sample Motor Cover",
                        providerLogoUrl = null,
                        premium = BigDecimal(9999.9),
                        effectiveDate = "2025-09-03",
                        expiryDate = "2026-09-03",
                        policyGuid = "AN000000001",
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    modifier = Modifier.width(270.dp),
                    onClickReviewPolicy = {_, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
            // Ended travel card. It omits trips, modifier and onClickReviewPolicy, so it relies on
            // their default values. Unlike every other item in the row, it is not held to 270 dp.
            item {
                // Same destructuring as the ending-soon card, with ENDED choosing the range
                // instead.
                val (startDate, endDate) = PolicyDateRanges.formattedDateRange(PolicyStatus.ENDED)
                // Only three callbacks are passed here, each a no-op like the rest.
                PolicyTravelInsuranceCard(
                    policy = TravelInsurancePolicy(
                        cardType = "Annual Multi-trip",
                        channel = Channel.TravelInsuranceMsm.id,
                        policyNumber = "",
                        policyHolder = "",
                        addOns = "Sample Voyage Cover",
                        premium = BigDecimal(9999.0),
                        effectiveDate = startDate,
                        expiryDate = endDate,
                        policyGuid = "TN123456789",
                        userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                    ),
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
        }
    }

    // Shows the policy list state named by the selected preview option
    private val previewPolicyCardsStatesLambda: @Composable (String) -> Unit = { option ->
        when (option) {
            "Loading" -> LoadingCard(Modifier)
            "Error" -> PolicyErrorCard {}
            "Empty" -> PolicyEmptyCard(Modifier, {})
            "Loaded" -> {
                // Wraps four policies of different types in one PolicyState.List. listOf infers
                // their common supertype, which the list state must accept. The car and travel
                // entries carry Red status and the van and home entries Green, so both colours
                // appear in one list. The travel entry passes an empty string for trips rather
                // than null.
                PolicyList(
                    modifier = Modifier,
                    state = PolicyState.List(
                        listOf(
                            CarInsurancePolicy(
                                vehicleRegNumber = "AB12 CDE",
                                vehicleName = "Vauxhall Astra 2023",
                                channel = Channel.CarInsurance.id,
                                productType = "1234",
                                policyNumber = "CAR_INSURANCE",
                                addOns = "Sample Motor Plus",
                                providerLogoUrl = null,
                                premium = BigDecimal(9999.9),
                                effectiveDate = "2024-09-03",
                                expiryDate = "2025-09-03",
                                policyGuid = "AN000000001",
                                userPolicyExpiryStatus = UserPolicyExpiryStatus.Red,
                            ),
                            VanInsurancePolicy(
                                vehicleRegNumber = "ZZ99 ZZZ",
                                vehicleName = "Hyundai Ioniq 5 RWD Ultimate 77KwH",
                                channel = Channel.VanInsurance.id,
                                productType = "",
                                policyNumber = "",
                                addOns = "Sample Motor Cover",
                                providerLogoUrl = null,
                                premium = BigDecimal(9999.9),
                                effectiveDate = "2025-09-03",
                                expiryDate = "2026-09-03",
                                policyGuid = "AN000000001",
                                userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                            ),
                            HomeInsurancePolicy(
                                householdNumber = "M1 2BC",
                                policyHolder = "Contents",
                                channel = Channel.HomeInsurance.id,
                                productType = "",
                                policyNumber = "",
                                addOns = "Sample Home Shield",
                                providerLogoUrl = null,
                                premium = BigDecimal(9999.9),
                                effectiveDate = "2025-09-03",
                                expiryDate = "2026-09-03",
                                policyGuid = "AN000000001",
                                userPolicyExpiryStatus = UserPolicyExpiryStatus.Green,
                            ),
                            TravelInsurancePolicy(
                                cardType = "Annual Multi-trip",
                                channel = Channel.TravelInsuranceMsm.id,
                                policyNumber = "",
                                policyHolder = "",
                                addOns = "Sample Home Shield",
                                trips = "",
                                premium = BigDecimal(9999.9),
                                effectiveDate = "2025-09-03",
                                expiryDate = "2026-02-03",
                                policyGuid = "AN000000001",
                                userPolicyExpiryStatus = UserPolicyExpiryStatus.Red,
                            )
                        )
                    ),
                    onClickReviewPolicy = { _, _ -> },
                    onClickPolicy = {},
                    onClickAccountPage = {},
                    onClickRemovePolicy = {},
                )
            }
        }
    }
}
