/*
 * Sealed parcelable root of the browser requests that the factory switches on.
 */
package app.webview

import android.os.Parcelable

sealed class WebBrowserType : Parcelable
