package rewards.header

import androidx.compose.runtime.Composable

/**
 * [BaseHeaderSection] under the names the header previews use: a highlighted header shows the
 * divider, the tap on the title row's back button is [onTapGesture] and the icon button (IconStyle)
 * opens the FAQs.
 */
@Composable
internal fun baseHeaderSection(
    titleText: String,
    isHighlighted: Boolean,
    style: CashbackStyle = CashbackStyle.DefaultStyle,
    onTapGesture: () -> Unit,
    onFaqsTapped: (() -> Unit)? = null,
) = BaseHeaderSection(
    title = titleText,
    isDividerVisible = isHighlighted,
    style = style,
    onBackClicked = onTapGesture,
    onIconClicked = onFaqsTapped,
)
