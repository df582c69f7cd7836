package marketing

import analytics2.BrazeManager

/**
 * The Braze (CRM) delegate the application hands to startup injection: the [BrazeManager].
 */
typealias BrazeDelegate = BrazeManager
