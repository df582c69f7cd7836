package app.creditscore.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ImageTextRowBinding

/*
 * The views of the shared row bindings under the names the credit score history's view holders
 * give them.
 */

/** The reason's title. */
internal val IconTextRowBinding.labelView: TextView get() = titleView

/** The chevron of a reason that opens. */
internal val IconTextRowBinding.creditScoreHistoryReasonsForChangeChevron: AppCompatImageView get() = iconView

/** The heading's text. */
internal val ImageTextRowBinding.labelView: TextView get() = titleView

/** The heading's icon (header, note or warning). */
internal val ImageTextRowBinding.creditScoreHistoryReasonTitleImage: ImageView get() = imageView

/** The line under the heading. */
internal val ImageTextRowBinding.creditScoreHistoryReasonsForChangeSeparator: View get() = separatorView
