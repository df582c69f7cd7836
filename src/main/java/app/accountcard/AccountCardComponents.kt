/*
 * Renders a list of credit accounts as one bordered card, with one clickable row per account.
 * AccountCards stacks the rows with dividers between them and passes each row's click on as the
 * account's id and type. AccountCard lays out a row and gets its kind-specific values from three
 * helpers: topEndText, bottomEndText and barFill. Each helper branches on the CreditAccount
 * subtype with no else branch, so a new subtype needs a branch in all three. The helpers are
 * composable because they read string resources and theme colors, which only work during
 * composition.
 */
package app.accountcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import app.resources2.ResourceIds
import app.theme.ColorPalette
import app.theme2.AppColors
import app.theme2.Typography
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import kotlin.math.max

/**
 * Draws every account inside a single bordered, rounded surface; an empty list gives only the
 * empty bordered box.
 */
@Composable
fun AccountCards(
    modifier: Modifier = Modifier,
    accounts: List<CreditAccount>,
    onClick: (Int, String) -> Unit = { _, _ -> },
) {
    // The border and the background use the same 8dp corner shape, so the outline matches the
    // filled area.
    Box(
        modifier = modifier
            .border(1.dp, AppColors.warning, RoundedCornerShape(8.dp))
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(8.dp)
            ),
    ) {
        Column {
            accounts.fastForEachIndexed { index, account ->
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier,
                        color = AppColors.warning
                    )
                }
                AccountCard(
                    account = account, onClick = onClick
                )
            }
        }
    }

}

/**
 * Builds one account row: the name, the opened date beside the top-end figure, a fill bar, then
 * available funds beside the principal or limit.
 */
@Composable
private fun AccountCard(account: CreditAccount, onClick: (Int, String) -> Unit = { _, _ -> }) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = { onClick(account.id, account.type) }),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Text(
            text = account.name,
            style = Typography.body,
            color = MaterialTheme.colorScheme.onSurface
        )

        // Subtitle with opened date and top end text
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This text and the end-aligned group each take weight 1f, so each gets half the row
            // width however long the date is.
            Text(
                text = stringResource(
                    ResourceIds.openedDate,
                    PhoenixDateFormat.formatShortDate(account.opened, true)
                ),
                modifier = Modifier.weight(1f),
                style = Typography.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End
            ) {
                // This text uses the mixed styling built by topEndText, so it sets no style or
                // color of its own.
                Text(
                    text = topEndText(account)
                )
            }
        }

        // Progress bar
        Box(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(ColorPalette.primary(), RoundedCornerShape(8.dp))
        ) {
            // Filled portion
            val (barFill, barColor) = barFill(account)
            // The inner bar is 2dp shorter than the 8dp track and centred in it, so a thin strip
            // of track shows above and below. Its width is the fraction from barFill, so a
            // fraction of 0.25 fills a quarter of the track.
            Box(
                modifier = Modifier
                    .padding(horizontal = 1.dp)
                    .height(6.dp)
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(barFill)
                    .background(color = barColor, shape = RoundedCornerShape(8.dp))
            )
        }

        // Bottom layout with two columns
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Left column: Available
            Column(
                horizontalAlignment = Alignment.Start, modifier = Modifier.semantics(
                    mergeDescendants = true
                ) {}) {
                Text(
                    text = stringResource(ResourceIds.availableLabel),
                    style = Typography.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The percentage comes straight from account.percentageUsed and is not derived
                // from the bar fraction, so the two are computed separately.
                Text(
                    text = "${
                        MoneyFormat.format(
                            account.available, account.currency
                        )
                    } (${account.percentageUsed}%)",
                    style = Typography.body,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            // Right column: label and amount
            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .semantics(mergeDescendants = true) {}) {
                // bottomEndText returns the caption label and the formatted amount as a pair, so
                // both lines in this column always come from the same branch.
                val (topText, bottomText) = bottomEndText(account)
                Text(
                    text = topText,
                    style = Typography.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End
                )
                Text(
                    text = bottomText,
                    style = Typography.body,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Returns the label and amount for the top-right corner as one string, so a single Text shows a
 * caption-styled label followed by a body-styled amount.
 */
@Composable
private fun topEndText(account: CreditAccount): AnnotatedString {
    val (prefix, suffix) = when (account) {
        is CreditAccount.Mortgage -> {
            stringResource(
                ResourceIds.outstandingLabel
            ) to MoneyFormat.format(account.outstanding, account.currency)
        }

        is CreditAccount.Loan -> {
            stringResource(
                ResourceIds.outstandingLabel
            ) to MoneyFormat.format(account.outstanding, account.currency)
        }

        is CreditAccount.CreditCard -> {
            // For a card that is over its limit, the label changes to the over-limit text and the
            // amount is negated before formatting, so a paymentAmount of 150 is passed as -150.
            val paymentNeeded = if (account.isOverLimit) {
                stringResource(
                    ResourceIds.overLimitLabel
                ) to MoneyFormat.format(
                    0 - account.paymentAmount, account.currency
                )
            } else {
                stringResource(
                    ResourceIds.paymentLabel
                ) to MoneyFormat.format(account.paymentAmount, account.currency)
            }
            paymentNeeded
        }
    }


    // Styles are pushed without popping, so the first one also covers the suffix
    return buildAnnotatedString {
        // The label gets the caption style with the muted variant color.
        pushStyle(
            Typography.caption.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            ).toSpanStyle()
        )
        append(prefix)
        // Pushed after the label is appended, so this body style applies only to the suffix.
        pushStyle(
            Typography.body.copy(
                color = MaterialTheme.colorScheme.onSurface
            ).toSpanStyle()
        )
        append(suffix)
    }
}

/**
 * Gives the label and amount for the bottom-right column: the principal for mortgages and loans,
 * and the limit for credit cards.
 */
@Composable
private fun bottomEndText(account: CreditAccount): Pair<String, String> = when (account) {
    is CreditAccount.Mortgage -> {
        stringResource(
            ResourceIds.principalLabel
        ) to MoneyFormat.format(account.principal, account.currency)
    }

    is CreditAccount.Loan -> {
        stringResource(
            ResourceIds.principalLabel
        ) to MoneyFormat.format(account.principal, account.currency)
    }

    is CreditAccount.CreditCard -> {
        stringResource(ResourceIds.limitLabel) to MoneyFormat.format(account.limit, account.currency)
    }
}

/**
 * Returns the bar's width fraction and color. For a mortgage or loan, the fraction is available
 * divided by principal. For a card within its limit, it is available divided by limit.
 */
@Composable
private fun barFill(account: CreditAccount): Pair<Float, Color> {
    return when (account) {
        is CreditAccount.Mortgage -> {
            // A negative available amount is clamped to 0, so the bar shows empty instead of a
            // negative width; available 2500 with principal 10000 gives 0.25. The value is
            // converted to Float first so the division is not done in integers.
            max(account.available, 0).toFloat() / account.principal to MaterialTheme.colorScheme.onSurface
        }

        is CreditAccount.Loan -> {
            max(account.available, 0).toFloat() / account.principal to MaterialTheme.colorScheme.onSurface
        }

        is CreditAccount.CreditCard -> {
            // An over-limit card always shows a full bar in the error color, whatever its
            // available amount.
            if (account.isOverLimit) {
                1f to ColorPalette.error
            } else {
                (max(account.available, 0).toFloat() / account.limit) to MaterialTheme.colorScheme.onSurface
            }
        }
    }
}
