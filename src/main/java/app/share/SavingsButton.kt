/*
 * Singleton analytics Component whose name is "savings", not "savingsButton", with SIZE 8.
 */
package app.share

import analytics.Component

object SavingsButton : Component("savings") {
    const val SIZE = 8
}
