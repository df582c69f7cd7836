package app.pelbevex

import app.creditreport.CreditFileStatus

/**
 * A screen shown by the credit monitor host before the home screen: it reports the credit file
 * status it found through handleCreditFileStatus, which the host sets when the screen attaches.
 */
interface CreditSplashContract {
    var handleCreditFileStatus: (CreditFileStatus) -> Unit
}
