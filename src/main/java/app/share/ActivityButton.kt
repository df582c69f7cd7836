/*
 * Singleton analytics Component named "activityButton", with a compile-time SIZE constant of 8.
 */
package app.share

import analytics.Component

object ActivityButton : Component("activityButton") {
    const val SIZE = 8
}
