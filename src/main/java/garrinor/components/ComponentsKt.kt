/*
 * Builds the Compose pieces for a quote: a provider logo looked up from a channel id, and two
 * styled text labels for a price and an APR. The logo shows the channel's icon on a circle in the
 * theme background colour, or a generic provider image when there is no icon. The price is
 * formatted as GBP with trailing zeros, plus an optional smaller suffix. The APR label stays empty
 * when no rate is given.
 */
package garrinor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.format.MoneyFormat
import app.resources2.DrawableResourceIds
import app.resources2.StringResourceIds
import app.theme2.Typography

@Composable
fun ProviderImage(size: Dp, channelId: Int) {
    // The safe call shows that fromId can return null for an id it does not know. A null channel,
    // or one with no icon, falls through to the generic image.
    val channel = Channel.fromId(channelId)
    ProviderImageFallback(size, channel?.icon)
}

@Composable
private fun ProviderImageFallback(size: Dp, iconRes: Int?) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        // Test tags mark which branch was drawn, so tests can tell the channel logo from the
        // generic fallback.
        if (iconRes != null) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colorScheme.background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.testTag("provider_image_fallback_channel_logo")
                )
            }
        } else {
            // No channel icon known: show the generic provider image instead
            Image(
                painterResource(DrawableResourceIds.genericProvider),
                null,
                Modifier.matchParentSize().testTag("provider_image_fallback_generic")
            )
        }
    }
}

@Composable
fun QuotePriceLabel(price: Double, suffix: String?) {
    val priceString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = Typography.body.fontSize, fontWeight = Typography.body.fontWeight)) {
            // Going through toString before toBigDecimal keeps the double's short decimal form.
            // For example, 0.1 stays 0.1 rather than the long binary expansion that
            // BigDecimal(0.1) gives.
            append(MoneyFormat.formatWithTrailingZeros(price.toString().toBigDecimal(), "GBP"))
        }

        // The suffix is drawn in the smaller tiny style after " / ". A suffix of "month" therefore
        // shows a small " / month" after the amount.
        if (null != suffix) {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = Typography.tiny.fontSize, fontWeight = Typography.tiny.fontWeight)) {
                append(" / $suffix")
            }
        }
    }

    Text(priceString)
}

@Composable
fun QuotesAPRLabel(apr: Double? = null) {
    val aprString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = Typography.body.fontSize, fontWeight = Typography.body.fontWeight)) {
            // The rate uses the Double's plain text form, so 3.9 becomes "3.9%". With a null apr
            // both spans stay empty and the Text renders blank.
            if (null != apr) append("$apr%")
        }

        if (null != apr) {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = Typography.body.fontSize, fontWeight = Typography.body.fontWeight)) {
                append(" ")
                append(stringResource(StringResourceIds.aprSuffix))
            }
        }
    }

    Text(aprString)
}
