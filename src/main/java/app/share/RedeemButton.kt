/*
 * Singleton analytics Component named "redeemButton"; its const SIZE is inlined into callers.
 */
package app.share

import analytics.Component

object RedeemButton : Component("redeemButton") {
    const val SIZE = 8
}
