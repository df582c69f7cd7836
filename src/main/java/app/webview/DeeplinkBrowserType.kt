/*
 * Parcelable request naming which insurance product to open by deeplink.
 */
package app.webview

import kotlinx.parcelize.Parcelize

@Parcelize
data class Deeplink(val deeplinkType: InsuranceProduct, val urlSessionId: String) : WebBrowserType()
