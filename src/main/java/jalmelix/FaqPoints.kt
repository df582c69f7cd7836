/*
 * Three composable builders each return a fixed-order list of FaqPoint rows, with titles and
 * descriptions resolved through stringResource, so they can only be called during composition.
 * Most subtitles just wrap a plain string in AnnotatedString. In howItWorksInfo, the third row
 * builds a two-part styled subtitle and the fourth formats its text with the caller's minimum
 * cashback amount. Each call builds a new list, since nothing here is remembered.
 */
package jalmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.channel.DrawableResources
import app.channel.StringResources

/**
 * Returns three rows. The second and third take their descriptions from the earn_cashback_* keys,
 * not from earn_rewards_* keys.
 */
@Composable
internal fun earnRewardsInfo() = listOf(
    FaqPoint(
        DrawableResources.dig_69_icon_coupon_app_theme_rewards_24,
        stringResource(StringResources.earn_rewards_point1_title),
        AnnotatedString(stringResource(StringResources.earn_rewards_point_description))
    ),
    FaqPoint(
        DrawableResources.ic_ssc,
        stringResource(StringResources.earn_rewards_point2_title),
        AnnotatedString(stringResource(StringResources.earn_cashback_point1_description))
    ),
    FaqPoint(
        DrawableResources.dig_40_icon_banknote_app_theme_rewards_24,
        stringResource(StringResources.earn_rewards_point3_title),
        AnnotatedString(stringResource(StringResources.earn_cashback_point2_description))
    )
)

/**
 * Uses the same location, euro and ic_rebel icons in the same order as the first three rows of
 * howItWorksInfo. Only the strings differ.
 */
@Composable
internal fun whatIsSSCInfo() = listOf(
    FaqPoint(
        DrawableResources.dig_5_icon_location_app_theme_rewards_24,
        stringResource(StringResources.what_is_ssc_point1_title),
        AnnotatedString(stringResource(StringResources.what_is_ssc_point1_description))
    ),
    FaqPoint(
        DrawableResources.dig_81_icon_currency_euro_app_theme_rewards_24,
        stringResource(StringResources.what_is_ssc_point2_title),
        AnnotatedString(stringResource(StringResources.what_is_ssc_point2_description))
    ),
    FaqPoint(
        DrawableResources.ic_rebel,
        stringResource(StringResources.what_is_ssc_point3_title),
        AnnotatedString(stringResource(StringResources.what_is_ssc_point3_description))
    )
)

/**
 * minimumCashbackAmount is passed as a format argument to the fourth description through
 * stringResource(id, arg), so it must already be display-ready text. For example, passing "5,00 €"
 * puts exactly that text into the string's placeholder.
 */
@Composable
internal fun howItWorksInfo(minimumCashbackAmount: String) =
    listOf(
        FaqPoint(
            DrawableResources.dig_5_icon_location_app_theme_rewards_24,
            stringResource(StringResources.ways_to_earn_point1_title),
            AnnotatedString(stringResource(StringResources.how_it_works_point1_description))
        ),
        FaqPoint(
            DrawableResources.dig_81_icon_currency_euro_app_theme_rewards_24,
            stringResource(StringResources.ways_to_earn_point2_title),
            AnnotatedString(stringResource(StringResources.how_it_works_point2_description))
        ),
        FaqPoint(
            DrawableResources.ic_rebel,
            stringResource(StringResources.ways_to_earn_point3_title),
            buildAnnotatedString {
                // The third subtitle joins two resources with nothing between them. This first
                // part is appended with the default style of the Text that draws it.
                append(stringResource(StringResources.how_it_works_point3_description1))
                // The span sets only font size and baseline shift. The second part therefore
                // renders at 10.sp, raised as superscript directly after the first part, while
                // color and other attributes still come from the drawing Text.
                withStyle(style = SpanStyle(fontSize = 10.sp, baselineShift = BaselineShift.Superscript)) {
                    // Any spacing between the two parts has to come from the resource strings
                    // themselves.
                    append(stringResource(StringResources.how_it_works_point3_description2))
                }
            }),
        FaqPoint(
            DrawableResources.dig_40_icon_banknote_app_theme_rewards_24,
            stringResource(StringResources.ways_to_earn_point4_title),
            AnnotatedString(
                stringResource(
                    StringResources.how_it_works_point4_description, minimumCashbackAmount
                )
            )
        )
    )
