/*
 * Shows a scrollable list of credit report account groups, filtered by a row of segmented tabs for
 * open, closed and, when any exist, defaulted accounts. FullCreditReportAccountsScreen keeps the
 * selected tab and the active help content as remembered state. Picking a tab updates that state,
 * reports the tab through updateAccountChip and switches which of the three group lists feeds the
 * LazyColumn. Each group gets a header, then either one row per account or a single empty-state
 * message. Tapping a header's info icon stores that group's help context, which opens a bottom
 * sheet until it is dismissed, while taps on accounts and on sheet links go out through onAction.
 */
package app.accounts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.accountcard.FullCreditReportColumnItem
import app.theme2.AppColors
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.ResourceTooltip
import app.creditreport.tooltips.TextTooltip
import app.resources.R
import app.theme2.Typography
import app.theme2.elevations
import com.dalmefen.phoenix.domain.format.MoneyFormat
import creditreport.accounts.AccountBalanceType

/**
 * One segment of the filter row. index and count let SegmentedButtonDefaults.itemShape round only
 * the outer ends of the row, so the first segment gets the start corners and the last segment gets
 * the end corners. Clicking reports this segment's own chip rather than an index.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.AccountFilter(
    chip: AccountTab,
    selected: Boolean,
    label: String,
    onClick: (AccountTab) -> Unit,
    index: Int,
    count: Int,
) {
    // The explicit border is drawn in the primary color whether or not the segment is selected.
    // The empty icon slot suppresses the default check icon on the selected segment.
    SegmentedButton(
        selected = selected,
        onClick = { onClick(chip) },
        shape = SegmentedButtonDefaults.itemShape(
            index = index,
            count = count,
            baseShape = RoundedCornerShape(8.dp),
        ),
        colors = SegmentedButtonDefaults.colors(
            activeContainerColor = MaterialTheme.colorScheme.primary,
            activeContentColor = MaterialTheme.colorScheme.onPrimary,
            activeBorderColor = MaterialTheme.colorScheme.outline,
            inactiveContainerColor = AppColors.segmentBackground,
            inactiveContentColor = MaterialTheme.colorScheme.primary,
            inactiveBorderColor = MaterialTheme.colorScheme.outline,
        ),
        border = BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.primary)),
        icon = {},
    ) {
        Text(
            text = label,
            style = Typography.body2,
        )
    }
}

/**
 * The title takes all remaining width through weight, which pushes the optional info icon to the
 * end of the row.
 */
@Composable
private fun AccountGroupHeader(
    title: String,
    helpContext: HelpContext? = null,
    onHelpClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = Typography.heading,
        )

        // The info icon is only shown when the group has help content
        if (helpContext != null) {
            // The content description puts the group title first, so each group's icon is
            // announced differently. Padding comes before clickable, so the 8dp gap is not part of
            // the tap target, which is only the 20dp icon.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                contentDescription = title + " " + stringResource(R.string.account_group_info),
                modifier = Modifier
                    .testTag("accounts_info_icon")
                    .padding(end = 8.dp)
                    .clickable { onHelpClick() }
                    .size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Tapping the row reports ViewAccountDetails with both the group id and the account id, so the
 * caller can find the account within its group.
 */
@Composable
private fun AccountItem(
    account: CreditReportAccount,
    groupId: String,
    onAction: (AccountsAction) -> Unit,
    totalItems: Int,
    index: Int,
) {
    // The when is used as an expression with no else branch. It must cover every
    // AccountBalanceType value, so adding a value will not compile until a label is added here.
    val label = when (account.description) {
        AccountBalanceType.Balance -> stringResource(R.string.account_balance)
        AccountBalanceType.OverdraftUsed -> stringResource(R.string.account_overdraft_used)
    }
    // The label and the formatted amount are joined by a single space, with the currency passed
    // along with the amount.
    val balanceText = label +
            " " +
            MoneyFormat.format(account.amount, account.currency)
    // The row's position and its group's size are passed on together. For example, the second of
    // three accounts passes index 1 and totalItems 3.
    FullCreditReportColumnItem(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        totalItems,
        index,
        { onAction(AccountsAction.ViewAccountDetails(groupId, account.accountId)) },
    ) {
        Text(
            text = account.lender,
            modifier = Modifier.padding(end = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            style = Typography.body1,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = balanceText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = Typography.caption,
        )
    }
}

/**
 * Setting skipPartiallyExpanded to true makes the sheet open straight to full height. The sheet
 * has no visibility flag of its own; it stays on screen while the caller keeps composing it, and
 * onDismiss is how the caller learns it should stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreditReportHelpSheet(
    title: String,
    body: String,
    onLinkClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        tonalElevation = MaterialTheme.elevations.sheet,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = Typography.body1,
        )
        // The body is HTML; tapped links are passed on as their URL
        val bodyText = AnnotatedString.fromHtml(
            htmlString = body,
            linkStyles = TextLinkStyles(
                style = SpanStyle(textDecoration = TextDecoration.Underline),
            ),
            linkInteractionListener = { onLinkClick((it as LinkAnnotation.Url).url) },
        )
        // The annotated body keeps the underline style for links, while the base body style comes
        // from Typography.body1Regular.
        Text(
            text = bodyText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = Typography.body1Regular,
        )
    }
}

/**
 * Segment indices are fixed at 0, 1 and 2. The count shrinks to 2 without the defaulted tab, so
 * CLOSED then becomes index 1 of 2 and takes the row's end corners.
 */
@Composable
private fun FilterAccountTabs(
    modifier: Modifier = Modifier,
    selected: AccountTab,
    onSelect: (AccountTab) -> Unit,
    showDefaulted: Boolean,
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier.padding(16.dp)) {
        // The defaulted tab only exists when there are defaulted accounts
        val count = if (showDefaulted) 3 else 2
        AccountFilter(
            AccountTab.OPEN,
            selected == AccountTab.OPEN,
            stringResource(R.string.accounts_filter_open),
            onSelect,
            0,
            count,
        )
        AccountFilter(
            AccountTab.CLOSED,
            selected == AccountTab.CLOSED,
            stringResource(R.string.accounts_filter_closed),
            onSelect,
            1,
            count,
        )
        if (showDefaulted) {
            AccountFilter(
                AccountTab.DEFAULTED,
                selected == AccountTab.DEFAULTED,
                stringResource(R.string.accounts_filter_defaulted),
                onSelect,
                2,
                count,
            )
        }
    }
}

/**
 * initialAccountChip only seeds the remembered tab on first composition. Because remember has no
 * key, later changes to that argument do not reset the selection.
 */
@Composable
fun FullCreditReportAccountsScreen(
    openAccounts: List<AccountGroup>,
    closedAccounts: List<AccountGroup>,
    defaultedAccounts: List<AccountGroup>,
    initialAccountChip: AccountTab,
    onAction: (AccountsAction) -> Unit,
    updateAccountChip: (AccountTab) -> Unit,
) {
    // A null help context means no sheet is shown.
    var helpContext by remember { mutableStateOf<HelpContext?>(null) }
    var selectedChip by remember { mutableStateOf(initialAccountChip) }
    val hasDefaultedAccounts = defaultedAccounts.isNotEmpty()
    LazyColumn(
        modifier = Modifier
            .testTag("full_credit_report_accounts_lazy_column")
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The tabs are the first lazy item, so they scroll away together with the list rather than
        // staying pinned.
        item {
            FilterAccountTabs(
                modifier = Modifier.fillMaxWidth(),
                selected = selectedChip,
                onSelect = {
                    selectedChip = it
                    updateAccountChip(it)
                },
                showDefaulted = hasDefaultedAccounts,
            )
        }
        // The when covers all three tabs. Choosing DEFAULTED when the list is empty yields no
        // groups, so only the tabs and the trailing spacer are shown.
        val groups = when (selectedChip) {
            AccountTab.OPEN -> openAccounts
            AccountTab.CLOSED -> closedAccounts
            AccountTab.DEFAULTED -> defaultedAccounts
        }
        // Each group adds one header item, followed by one item per account or a single
        // empty-state item.
        groups.fastForEach { group ->
            item {
                AccountGroupHeader(
                    title = group.title,
                    helpContext = group.helpContext,
                    onHelpClick = { helpContext = group.helpContext },
                )
            }
            val groupSize = group.accounts.size
            // For three accounts, itemsIndexed emits indices 0, 1 and 2, each with groupSize 3. An
            // empty group instead gets one message built from its title.
            if (groupSize > 0) {
                itemsIndexed(group.accounts) { index, account ->
                    AccountItem(account, group.groupId, onAction, groupSize, index)
                }
            } else {
                item {
                    NoAccountsItem(selectedChip, group.title)
                }
            }
        }
        // A 16dp spacer after the last group keeps the final row clear of the list's bottom edge.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // The sheet is composed outside the list and only while a help context is stored. TextTooltip
    // supplies ready strings, while ResourceTooltip supplies resource ids that are resolved here.
    // Any other HelpContext shows nothing and leaves the state set. Dismissing the sheet clears
    // the state, which removes it from composition.
    helpContext?.let { context ->
        when (context) {
            is TextTooltip -> CreditReportHelpSheet(
                context.title,
                context.body,
                { onAction(AccountsAction.OnLinkTapped(it)) },
                { helpContext = null },
            )

            is ResourceTooltip -> CreditReportHelpSheet(
                stringResource(context.title),
                stringResource(context.body),
                { onAction(AccountsAction.OnLinkTapped(it)) },
                { helpContext = null },
            )

            else -> Unit
        }
    }
}

/**
 * The open tab gets its own message, and every other tab shares a general one. Both messages take
 * the group title as a format argument.
 */
@Composable
private fun NoAccountsItem(chip: AccountTab, groupTitle: String) {
    val text = stringResource(
        if (chip == AccountTab.OPEN) R.string.no_open_accounts else R.string.no_accounts,
        groupTitle,
    )
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        style = Typography.body1Regular,
    )
}
