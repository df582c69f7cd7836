package registration

import androidx.annotation.StringRes

/**
 * Told by a registration step how far the flow has got, which title to show, and whether the
 * back button shows.
 */
interface ProgressReporter {
    fun setProgress(progress: Int, @StringRes title: Int? = null, showBackButton: Boolean)
}
