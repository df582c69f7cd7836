/*
 * Copies each of the six fields of a credit report address link record unchanged into the UI data
 * class, without formatting or filtering.
 */
package app.credit.addresslink

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Map [CreditReport.LorsaTec] to UI representation [LorsaTecUi]
 */
fun CreditReport.LorsaTec.toLorsaTecUi(): LorsaTecUi {
    return LorsaTecUi(
        addressFrom = addressFrom,
        addressLinkId = addressLinkId,
        addressTo = addressTo,
        earliestConfirmationOn = earliestConfirmationOn,
        lastConfirmationOn = lastConfirmationOn,
        mostRecentSource = mostRecentSource
    )
}
