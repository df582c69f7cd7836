package app.accountcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The full credit report's label-over-text row ([FullCreditReportTextAndContents]) under the name
 * and the parameter names its screens call it with. Called positionally it takes the label, then
 * the text. The label comes as `label`, `title` or `header` (or, when none of those is given,
 * `text`); the text as `content`, `contents`, `subTitle` (or `text` when a label came by name); a
 * tap on the row as `onCellClick` or `onClick`.
 */
@Composable
fun textAndContents(
    label: String? = null,
    content: String? = null,
    modifier: Modifier = Modifier,
    title: String? = null,
    header: String? = null,
    text: String? = null,
    contents: String? = null,
    subTitle: String? = null,
    onCellClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val namedLabel = label ?: title ?: header
    FullCreditReportTextAndContents(
        title = (namedLabel ?: text).orEmpty(),
        body = (content ?: contents ?: subTitle ?: if (namedLabel != null) text else null).orEmpty(),
        modifier = modifier,
        onClick = onCellClick ?: onClick,
    )
}

/**
 * A section title with its info icon ([FullCreditReportTitleAndInfo]) under the name and the
 * parameter names its screens use: the icon's description comes as `description` or `text`, its
 * tap as `info` or `onInfoClick`.
 */
@Composable
fun titleAndInfo(
    title: String,
    description: String? = null,
    info: (() -> Unit)? = null,
    text: String? = null,
    onInfoClick: (() -> Unit)? = null,
) {
    FullCreditReportTitleAndInfo(
        title = title,
        infoIconContentDescription = (description ?: text).orEmpty(),
        onInfoIconTapped = { (info ?: onInfoClick)?.invoke() },
    )
}
