/*
 * Closed set of parcelable visibility states, used for example as ScreenState.closeButton, so a
 * chosen state can travel in a Bundle or Intent.
 */
package app.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BarVisibility : Parcelable {
    @Parcelize
    data object Visible : BarVisibility()

    @Parcelize
    data object Gone : BarVisibility()

    @Parcelize
    data object VisibleWithBackButton : BarVisibility()

    @Parcelize
    data object BackButtonOnlyVisible : BarVisibility()
}
