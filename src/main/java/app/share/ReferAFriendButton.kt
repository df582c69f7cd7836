/*
 * Singleton analytics Component named "referAFriendButton"; its const SIZE is inlined into
 * callers.
 */
package app.share

import analytics.Component

object ReferAFriendButton : Component("referAFriendButton") {
    const val SIZE = 8
}
